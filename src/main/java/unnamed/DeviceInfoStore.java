package unnamed;

import android.content.SharedPreferences;

/**
 * Saved device values (such as the serial number) in the "device_info" preferences file.
 */
public class DeviceInfoStore {
    public final SharedPreferences prefs = Prefs.getSharedPreferences("device_info");

    /** Loads, checks, saves, compares and resolves one kind of value. */
    public interface ValueAdapter<T> {
        T loadValue();

        void saveValue(T value);

        boolean isValidValue(T value);

        T resolveValue(T localValue, T serverValue, DeviceInfoStore store);

        boolean isEqualValue(T oldValue, T newValue);
    }

    public String get(String key) {
        return prefs.getString(key, null);
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * A valid local value wins, then the saved one, then the server's. A valid result that
     * differs from the saved value is saved.
     */
    public <T> T resolve(T localValue, T serverValue, ValueAdapter<T> adapter) {
        T saved = adapter.loadValue();
        // The server value is returned even when it is invalid. For example, an invalid local
        // value, saved "A" and server "B" give "A" with no save.
        T result = adapter.isValidValue(localValue) ? localValue
                : adapter.isValidValue(saved) ? saved : serverValue;
        // saved may be null, so isEqualValue must accept null. An invalid result is never saved.
        if (adapter.isValidValue(result) && !adapter.isEqualValue(saved, result)) {
            adapter.saveValue(result);
        }
        return result;
    }
}
