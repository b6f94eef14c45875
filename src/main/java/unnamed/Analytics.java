package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Small values kept in SharedPreferences. The file name picks the preferences file; a null (or
 * omitted) name means the app's default preferences file. Maps are kept as JSON text.
 */
public class Analytics {

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue, null);
    }

    public static boolean getBoolean(String key, boolean defaultValue, String fileName) {
        return Prefs.getSharedPreferences(fileName).getBoolean(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return getInt(key, defaultValue, null);
    }

    public static int getInt(String key, int defaultValue, String fileName) {
        return Prefs.getSharedPreferences(fileName).getInt(key, defaultValue);
    }

    /**
     * Reads only the default preferences file; there is no overload taking a file name.
     */
    public static long getLong(String key, long defaultValue) {
        return Prefs.getSharedPreferences(null).getLong(key, defaultValue);
    }

    public static String getString(String key) {
        return getString(key, null, null);
    }

    public static String getString(String key, String defaultValue, String fileName) {
        return Prefs.getSharedPreferences(fileName).getString(key, defaultValue);
    }

    /**
     * apply changes the in-memory value at once and writes to disk in the background, so a read
     * right after sees the new value.
     */
    public static void putBoolean(String key, boolean value, String fileName) {
        Prefs.getSharedPreferences(fileName).edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value, String fileName) {
        Prefs.getSharedPreferences(fileName).edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value, String fileName) {
        Prefs.getSharedPreferences(fileName).edit().putLong(key, value).apply();
    }

    public static void putString(String key, String value, String fileName) {
        Prefs.getSharedPreferences(fileName).edit().putString(key, value).apply();
    }

    /** Returns the saved map, or null when none was saved or its text can't be read. */
    public static HashMap<String, String> getMap(String key) {
        String json = getString(key);
        // Null when nothing was ever saved under this key.
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            HashMap<String, String> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String name = keys.next();
                // getString turns non-string JSON values into their text, so a stored number comes
                // back as a string.
                map.put(name, object.getString(name));
            }
            return map;
        } catch (JSONException e) {
            Logger.error("Analytics", e);
            return null;
        }
    }

    public static void putMap(String key, Map<String, String> map) {
        // Written to the default file, which is the one getMap reads through getString(key).
        putString(key, new JSONObject(map).toString(), null);
    }
}
