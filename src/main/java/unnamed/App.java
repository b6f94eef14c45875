package unnamed;

import android.app.Application;

/**
 * The application and its identity under the names AdManager reads; set by AppContextHolder.init.
 */
public class App {
    public static Application context;
    public static AppInfo appInfo;
}
