/*
 * Hands out SharedPreferences from AppContextHolder.context by file name. Each instance is created
 * on first request and the cached one is returned afterwards. Lookups and inserts hold the cache's
 * lock, so concurrent callers share one instance per name. A null or empty name falls back to the
 * package's default preferences file. The string helpers resolve the file this way on every call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * Caches one SharedPreferences per file name for the process, using AppContextHolder.context.
 */
public final class Prefs {

    public static final HashMap<String, SharedPreferences> sharedPrefsCache = new HashMap<>();

    public static SharedPreferences getSharedPreferences(String filename) {
        SharedPreferences prefs = null;
        Context context = AppContextHolder.context;
        if (!TextUtils.isEmpty(filename)) {
            synchronized (sharedPrefsCache) {
                prefs = sharedPrefsCache.get(filename);
                if (prefs == null) {
                    prefs = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
                    sharedPrefsCache.put(filename, prefs);
                }
            }
        } else {
            synchronized (sharedPrefsCache) {
                // Example: package name p yields the file p_preferences.
                String defaultName = context.getPackageName() + "_preferences";
                prefs = sharedPrefsCache.get(defaultName);
                if (prefs == null) {
                    prefs = context.getSharedPreferences(defaultName, Context.MODE_PRIVATE);
                    sharedPrefsCache.put(defaultName, prefs);
                }
            }
        }

        return prefs;
    }


    public static void putSharedString(String key, String value, String filename) {
        SharedPreferences.Editor editor = getSharedPreferences(filename).edit();
        editor.putString(key, value);
        // apply() updates memory at once and writes to disk asynchronously, so a crash right after
        // may lose the value.
        editor.apply();
    }


    public static String getSharedString(String key, String defaultVal, String filename) {
        return getSharedPreferences(filename).getString(key, defaultVal);
    }
}
