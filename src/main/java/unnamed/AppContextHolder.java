package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;

/**
 * Holds the application and the app's identity. The application is read under two names:
 * context and application. init sets all of them.
 */
public class AppContextHolder {
    public static Context context;
    public static Application application;

    public static AppInfo appInfo;

    public static FeatureFlags featureFlags;

    /**
     * Sets every holder from the application: package, process and label from its manifest,
     * version from the package, channel and privacy flag from the "app" preferences that
     * MiddleEndRequest and PrivacyAgreeClickListener write.
     */
    public static void init(Application app) {
        // Both names point to the same object once init has run.
        context = application = app;

        AppInfo info = new AppInfo();
        info.packageName = app.getPackageName();
        info.processName = app.getApplicationInfo().processName;
        info.appName = String.valueOf(app.getApplicationInfo().loadLabel(app.getPackageManager()));
        // When the package lookup fails, version stays 0 and init carries on.
        try {
            PackageInfo packageInfo = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            info.version = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error("AppContextHolder", e);
        }
        // Empty rather than null when no channel was saved, so ChannelCache keeps it on its first
        // read.
        info.channel = Analytics.getString("channel", "", "app");
        info.privacyAccepted = Analytics.getBoolean("splash_agree_privacy", false, "app");
        // Assigned only after every field is filled in.
        appInfo = info;
        featureFlags = new FeatureFlags();
        AppUtils.trackActivities(app);
        // The work side's battery and power services.
        ServiceManagerHolder.publish();
    }

    /** Main process only: the first run stores the install time that the event tracker reads. */
    public static void initMainProcess() {
        // Only the first run writes; later runs find a non-zero time and keep it.
        if (Analytics.getLong("indtalled_time", 0L) == 0L) {
            Analytics.putLong("indtalled_time", System.currentTimeMillis(), null);
        }
    }

    /** From Android 8 a service may only be started while the app is in the foreground. */
    public static boolean canStartService() {
        return AppUtils.isAppInForeground();
    }

    /** The app's download folder, created when missing. */
    public static File getDownloadDir() {
        // getExternalFilesDir gives null when shared storage is unavailable; internal storage is
        // used instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
