package unnamed;

import android.content.Context;

/**
 * Creates the push notification channel on the push worker thread.
 */
public class ChannelCreateTask implements Runnable {
    public final ChannelCreator creator;
    public final Context context;

    public ChannelCreateTask(ChannelCreator creator, Context context) {
        this.creator = creator;
        this.context = context;
    }

    @Override
    public void run() {
        // Any exception is logged and dropped, so a failed channel setup does not end the push
        // worker's task.
        try {
            creator.createDefaultChannel(context);
        } catch (Exception e) {
            PushLog.error("createDefaultChannel--Exception" + e.getMessage());
        }
    }
}
