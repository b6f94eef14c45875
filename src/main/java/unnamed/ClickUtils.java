package unnamed;

import android.os.SystemClock;

public class ClickUtils {
    private static final long MIN_CLICK_INTERVAL = 500;
    /**
     * Starting at minus the interval lets the first click through even right after boot.
     */
    private static long lastClickTime = -MIN_CLICK_INTERVAL;

    /**
     * True when this click comes within MIN_CLICK_INTERVAL ms of the last accepted one.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
