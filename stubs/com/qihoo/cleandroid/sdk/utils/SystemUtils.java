package com.qihoo.cleandroid.sdk.utils;

import android.content.pm.PackageManager;

/**
 * Stand-in for the cleaning SDK's system helper (the SDK isn't served).
 */
public class SystemUtils {

    /**
     * The package's label from the package manager, or the package name when it has none.
     */
    public static String getAppName(String packageName, PackageManager packageManager) {
        if (packageName == null) {
            return null;
        }
        try {
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }
}
