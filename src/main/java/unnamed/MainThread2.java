package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread's handler, for the mid-end's timers and the work they post.
 */
public final class MainThread2 {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void execute(Runnable runnable) {
        // Runs later on the main thread, in posting order, even when called from it.
        handler.post(runnable);
    }
}
