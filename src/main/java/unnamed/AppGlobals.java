package unnamed;

import android.content.Context;

/**
 * The app's context under the name SplashAdLayout reads; set by AppContextHolder.init.
 */
public class AppGlobals {
    public static Context appContext;
}
