package unnamed;

import android.text.TextUtils;

/**
 * The running app's environment: current is AppContextHolder's AppInfo.
 */
public class Env {
    public static AppInfo current;

    /** True when both values are equal as text (two nulls are equal). */
    public static boolean isSame(String a, String b) {
        return TextUtils.equals(a, b);
    }
}
