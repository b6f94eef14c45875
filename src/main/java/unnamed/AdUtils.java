package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talrobex.ad.cache.AdBridgeLoader;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Main-thread handler and a background executor shared by the app.
 */
public class AdUtils {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    public static void runAsync(Runnable runnable) {
        executor.execute(runnable);
    }

    /** Runs at once on the main thread, otherwise posts to it. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    public static void destroyLoader(AdBridgeLoader loader) {
        if (loader != null) {
            loader.onDestroy();
        }
    }
}
