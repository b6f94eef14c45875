package unnamed;

/**
 * The app's identity under the name AdManager reads; set by AppContextHolder.init.
 */
public class App {
    public static AppInfo appInfo;
}
