package unnamed;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.Collections;

/**
 * Takes the push service's message intents (its action, sent to this package) and hands each to
 * AdManager.handlePushIntent; each message parsed from one is reported back to the push service's
 * statistics as received.
 */
public class PushMessageService extends Service implements PushParseCallback {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AdManager.handlePushIntent(this, intent, this);
        // Because of NOT_STICKY, a killed service is not restarted with a null intent, so
        // handlePushIntent only sees delivered intents.
        return START_NOT_STICKY;
    }

    @Override
    public void onMessage(Context context, StatMessage message) {
        AdManager.sendStatistics(context, Collections.singletonList(message));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // This service can only be started, never bound.
        return null;
    }
}
