package unnamed;

import android.content.Context;

/**
 * The app's context under the name Prefs reads; set by AppContextHolder.init.
 */
public class ContextHolder {
    public static Context context;
}
