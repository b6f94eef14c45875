/*
 * Sets up the cleaning SDK lazily. init applies sdkEnv, installs a module built from
 * AppContextHolder.context, starts a daily update check and then runs afterInitCallback, which
 * must be non-null. createClearHelper runs init before building each helper, so callers need no
 * separate setup call, and later init calls return at once.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.qihoo.cleandroid.sdk.i.processclear.ProcessClearHelper;
import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils;

public class CleanSdkManager {
    public static boolean initialized = false;
    public static Callback<Void, Void> afterInitCallback;
    public static String sdkEnv;
    public static void init() {
        if (initialized) {
            return;
        }
        Context context = AppContextHolder.context;
        ClearSDKUtils.setClearSDKEnv(sdkEnv, null);
        ClearSDKUtils.setClearModule(context, ClearModuleFactory.create(context, ClearSDKUtils.sFunctionManager, ClearSDKUtils.sSDKAuthorizationCode));
        updateCleanSDKVersion(context);

        afterInitCallback.apply(null);
        // This flag is set only after every step returns, so if one throws, the next init call
        // repeats the setup.
        initialized = true;
    }

    public static ProcessClearHelper createClearHelper(Context context) {
        init();
        return new ProcessClearHelper(context);
    }

    public static boolean updateChecked = false;

    private static void updateCleanSDKVersion(Context context) {
        if (!updateChecked) {
            updateChecked = true;
            String name = context.getPackageName();
            SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            long lastUpdateStamp = preferences.getLong("last_update_stamp", 0);

            Log.d("CleanSdkInit", "updateCleanSDKVersion()");
            // 时间限制
            if (AppUtils.getDaysFromNow(lastUpdateStamp) > 0) {
                // 更新时间戳
                preferences.edit().putLong("last_update_stamp",
                                System.currentTimeMillis())
                        .apply();

                // The new timestamp is saved before the update thread starts. Whether or not the
                // update succeeds, it is not started again until getDaysFromNow once more reports
                // more than 0.
                new Thread(new SdkUpdateTask(context)).start();
            }
        }
    }
}
