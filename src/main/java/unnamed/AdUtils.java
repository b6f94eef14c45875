package unnamed;

import android.os.Looper;

import com.talrobex.ad.cache.AdBridgeLoader;

/**
 * The app's main-thread handler (ThreadHelper's) and its background pool (FrameworkThreadPool's).
 */
public class AdUtils {
    /**
     * Always posts, even from the main thread, so the runnable runs after the current message has
     * finished.
     */
    public static void post(Runnable runnable) {
        ThreadHelper.mainHandler.post(runnable);
    }

    public static void runAsync(Runnable runnable) {
        FrameworkThreadPool.getPool().execute(runnable);
    }

    /** Runs at once on the main thread, otherwise posts to it. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            ThreadHelper.mainHandler.post(runnable);
        }
    }

    /**
     * A null loader is ignored, so callers may pass one that was never created.
     */
    public static void destroyLoader(AdBridgeLoader loader) {
        if (loader != null) {
            loader.onDestroy();
        }
    }
}
