package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * Caches one SharedPreferences per file name for the process, using ContextHolder.context.
 */
public final class Prefs {

    public static final HashMap<String, SharedPreferences> sharedPrefsCache = new HashMap<>();

    public static SharedPreferences getSharedPreferences(String filename) {
        SharedPreferences packagePrefs = null;
        Context context = ContextHolder.context;
        // A null or empty name selects "<package>_preferences".
        if (!TextUtils.isEmpty(filename)) {
            // Lookup and insert share the lock, so concurrent callers get the same cached
            // instance.
            synchronized (sharedPrefsCache) {
                packagePrefs = sharedPrefsCache.get(filename);
                if (packagePrefs == null) {
                    packagePrefs = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
                    sharedPrefsCache.put(filename, packagePrefs);
                }
            }
        } else {
            synchronized (sharedPrefsCache) {
                String pkgName = context.getPackageName() + "_preferences";
                packagePrefs = sharedPrefsCache.get(pkgName);
                if (packagePrefs == null) {
                    packagePrefs = context.getSharedPreferences(pkgName, Context.MODE_PRIVATE);
                    sharedPrefsCache.put(pkgName, packagePrefs);
                }
            }
        }

        return packagePrefs;
    }


    public static void putSharedString(String key, String var, String filename) {
        SharedPreferences.Editor editor = getSharedPreferences(filename).edit();
        editor.putString(key, var);
        // apply updates memory at once and writes to disk in the background.
        editor.apply();
    }


    /**
     * The first argument is the key.
     */
    public static String getSharedString(String var, String defaultVal, String filename) {
        String string = getSharedPreferences(filename).getString(var, defaultVal);
        return string;
    }
}
