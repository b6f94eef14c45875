package unnamed;

/**
 * The push client's log; AdManager.initPush turns it on in debug builds.
 */
public class PushLog {
    private static final String TAG = "PushLog";
    public static boolean logEnabled;
    public static boolean debugEnabled;
    public static boolean errorEnabled;

    public static void debug(String message) {
        // Both flags must be on. All three default to false, so nothing logs until they are set.
        if (logEnabled && debugEnabled) {
            Logger.debug(TAG, message);
        }
    }

    public static void error(String message) {
        if (logEnabled && errorEnabled) {
            Logger.error(TAG, message);
        }
    }
}
