package unnamed;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.power.sjsdw8d64dh.R;

/**
 * Creates the push notification channel once (Android 8 and later).
 */
public class ChannelCreator {
    public static final String CHANNEL_ID = "push_default_channel";

    /**
     * TargetApi only silences lint; NotificationChannel does not exist below Android 8, so callers
     * must check the version.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public void createDefaultChannel(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Skipped when the channel already exists, so repeated calls change nothing.
        if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
