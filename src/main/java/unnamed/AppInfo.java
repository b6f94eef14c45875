package unnamed;

/**
 * The app's identity and settings, held by AppContextHolder.appInfo.
 */
public class AppInfo {
    public String packageName;
    /** The app's own (main) process name; other processes add a suffix such as ":work". */
    public String processName;
    public String appName;
    public String channel;
    public int appId;
    /**
     * The package's versionCode; 0 when the lookup in AppContextHolder.init failed.
     */
    public int version;
    /**
     * False when no agreement was saved.
     */
    public boolean privacyAccepted;
    public boolean appLogEnabled;
    /** When on, hardware details are not read (CpuInfo keeps only the core count). */
    public boolean enabled;

    public boolean isAppLogEnabled() {
        return appLogEnabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
