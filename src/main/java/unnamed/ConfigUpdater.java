package unnamed;

import org.json.JSONObject;

/**
 * Keeps the module configs that the mid-end last served, by module name.
 */
public class ConfigUpdater {
    public static final ConfigUpdater instance = new ConfigUpdater();

    private static final String FILE = "da.mid-end.config";

    public JSONObject get(String name) {
        String saved = Prefs.getSharedString(name, null, FILE);
        try {
            // A saved string that isn't valid JSON reads as null, the same as no saved config.
            return saved == null ? null : new JSONObject(saved);
        } catch (Exception e) {
            return null;
        }
    }

    public void save(String name, JSONObject config) {
        Prefs.putSharedString(name, config.toString(), FILE);
    }

    /** A forced update drops the saved configs, which were served for the old channel. */
    public void update(boolean force) {
        // Without force, update changes nothing. The clear is applied asynchronously.
        if (force) {
            Prefs.getSharedPreferences(FILE).edit().clear().apply();
        }
    }
}
