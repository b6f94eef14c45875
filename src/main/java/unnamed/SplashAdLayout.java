/*
 * Shared splash ad settings: the final fields are computed once from the display when Holder first
 * creates the instance, and the remaining public fields are mutable state shared by every user of
 * that instance, including the view, the SDK splash object and several stored coordinates.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.qq.e.ads.splash.SplashAD;

public class SplashAdLayout {
    public final int mode;
    public final int closeButtonSizePx;
    public final int paddingPx;
    public final int timeoutMillis;
    public final int adWidth;
    public final int adHeight;

    public View splashView;
    public SplashAD splashAd;
    public final int[] screenLocation = new int[2];
    public int downX;
    public int downY;
    public int lastX;
    public int lastY;

    /**
     * Reads AppContextHolder.context, so that must be set before Holder is first touched.
     */
    private SplashAdLayout() {
        Context context = AppContextHolder.context;
        // width is 30% of the shorter screen side, height follows a 9:16 ratio
        adWidth = Math.round(Math.min(context.getApplicationContext().getResources().getDisplayMetrics().heightPixels,
                context.getApplicationContext().getResources().getDisplayMetrics().widthPixels) * 0.3F);
        // The int product adWidth * 16 is taken before the float division; for a 1080 by 1920
        // screen, width is round(324.0) = 324 and height is round(5184 / 9.0) = 576.
        adHeight = Math.round(adWidth * 16 / 9.0F);
        paddingPx = AdManager.dp2px(context, 6);
        closeButtonSizePx = AdManager.dp2px(context, 100);
        mode = 1;
        timeoutMillis = 300;
    }

    public static final class Holder {
        public static final SplashAdLayout instance = new SplashAdLayout();

    }

    public interface SplashAdObserver {
    }

}
