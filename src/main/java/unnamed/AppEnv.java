package unnamed;

import java.io.File;

/**
 * The app update's settings: the download notification's background, where the new package is
 * saved, the update handler, the update config URL and the package's file name.
 */
public class AppEnv {
    /**
     * Null until set; the update code reads its settings from here.
     */
    public static AppEnv instance;

    public final int downloadItemBackground;
    public final File downloadDir;
    public final UpdateHandler handler;
    public final String configUrl;
    public final String apkName;
    public final boolean silent;

    /**
     * Every field is final, so changing a setting means building a new AppEnv.
     */
    public AppEnv(int downloadItemBackground, File downloadDir, UpdateHandler handler, String configUrl,
            String apkName, boolean silent) {
        this.downloadItemBackground = downloadItemBackground;
        this.downloadDir = downloadDir;
        this.handler = handler;
        this.configUrl = configUrl;
        this.apkName = apkName;
        this.silent = silent;
    }
}
