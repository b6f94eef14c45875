package unnamed;

import android.content.Context;

/**
 * Told each push message parsed from an intent of the push service (AdManager.handlePushIntent).
 */
public interface PushParseCallback {
    /**
     * Called once per message, with the context that the parse was started with.
     */
    void onMessage(Context context, StatMessage message);
}
