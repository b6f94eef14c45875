package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Reads the push message that an intent of the push service carries and hands it to the callback.
 */
public class ParseIntentTask implements Runnable {
    public final Context context;
    public final Intent intent;
    public final PushParseCallback callback;

    public ParseIntentTask(Context context, Intent intent, PushParseCallback callback) {
        this.context = context;
        this.intent = intent;
        this.callback = callback;
    }

    @Override
    public void run() {
        // An intent without messageID is logged and dropped, and the callback never sees it.
        String messageId = intent.getStringExtra("messageID");
        if (messageId == null) {
            PushLog.error("parseIntent--no message in intent");
            return;
        }
        // taskID and content may be null. Every message built here is marked as received.
        StatMessage message = new StatMessage(messageId, intent.getStringExtra("taskID"), "receive");
        message.content = intent.getStringExtra("content");
        callback.onMessage(context, message);
    }
}
