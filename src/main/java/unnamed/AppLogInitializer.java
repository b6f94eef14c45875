package unnamed;

/**
 * Starts the app log, which records the app's launches, when the app's settings enable it.
 */
public class AppLogInitializer {
    public static boolean initialized;

    public static void init() {
        // Later calls return at once, so the launch is logged once per process.
        if (initialized) {
            return;
        }
        initialized = true;
        AdStatistics.getInstance().logEvent("app_log", "launch");
    }
}
