package unnamed;

import android.app.Application;

/**
 * Sets up the ad SDKs in the main process: AdManager's constants, then its SDK init.
 */
public class AdSdkManager {
    public static class Holder {
        public static final AdSdkManager INSTANCE = new AdSdkManager();
    }

    public boolean initialized;

    public synchronized void init(Application application) {
        // Runs once per instance. Later calls, from any thread, return at once.
        if (initialized) {
            return;
        }
        initialized = true;
        // The constants are set before the SDK init runs.
        AdManager.initConstants();
        AdManager.initAdSdk();
    }
}
