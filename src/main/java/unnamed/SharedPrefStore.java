/*
 * A SharedPreferences implementation that wraps the platform preferences for one file name.
 * getInstance creates one shared instance per name lazily, under the instances map's lock. Reads,
 * listener registration and edit() pass straight through to the wrapped object, while setInt and
 * setString log the key and value and write synchronously. Because it implements
 * SharedPreferences, an instance can be passed wherever the platform interface is expected.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SharedPrefStore implements SharedPreferences {

    public final static HashMap<String, SharedPrefStore> instances = new HashMap<>();

    public final Context context;

    public final String fileName;

    public SharedPreferences prefs;

    public SharedPrefStore(Context context, String fileName) {
        // Keeps the application context, so a cached instance does not hold on to the caller's
        // context.
        this.context = context.getApplicationContext();
        this.fileName = fileName;
        prefs = this.context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static SharedPrefStore getInstance(String fileName) {
        // Logs on every lookup, including cache hits.
        Logger.debug("LocalSharedPrefWrapper", "[getLocalSharedPref] -> fileName = " + fileName);
        synchronized (instances) {
            SharedPrefStore pref = instances.get(fileName);
            if (pref == null) {
                // AppContextHolder.context must be set before the first call.
                pref = new SharedPrefStore(AppContextHolder.context, fileName);
                instances.put(fileName, pref);
            }
            return pref;
        }
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        return prefs.getString(key, defValue);
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        return null;
    }

    @Override
    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return prefs.getFloat(key, defValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    @Override
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    @Override
    public SharedPreferences.Editor edit() {
        // Returns the wrapped file's own editor, so writes made through it skip the logging done
        // by setInt and setString.
        return prefs.edit();
    }

    public void setInt(String key, int value) {
        Logger.debug("LocalSharedPrefWrapper", "[setInt] --> key = " + key + " value = " + value);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        // commit() writes to disk on the calling thread and returns only once the write is done,
        // unlike apply().
        editor.commit();
    }

    public void setString(String key, String value) {
        Logger.debug("LocalSharedPrefWrapper", "[setString] --> key = " + key + " value = " + value);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // Same synchronous commit as setInt; on the platform editor, a null value removes the key.
        editor.commit();
    }
}
