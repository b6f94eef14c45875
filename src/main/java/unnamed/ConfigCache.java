/*
 * Keeps a static map of nine feature config strings copied from a JSON object, and looks one up by
 * a numeric ad statistics type. Lookups return null until update has run.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ConfigCache {
    public static final Map<String, String> configMap = new HashMap<>(9);

    public static void update(JSONObject configJson) {
        // A null JSON keeps the values from the previous update.
        if (configJson == null) {
            return;
        }
        // optString yields a value even for absent keys, so every non-null update overwrites all
        // nine entries.
        configMap.put("power_saving", configJson.optString("power_saving"));
        configMap.put("deep_clean", configJson.optString("deep_clean"));
        configMap.put("trash_clean", configJson.optString("trash_clean"));
        configMap.put("phone_boost", configJson.optString("phone_boost"));
        configMap.put("cooling", configJson.optString("cooling"));
        configMap.put("notification_clean", configJson.optString("notification_clean"));
        configMap.put("wx_clean", configJson.optString("wx_clean"));
        configMap.put("apk_clean", configJson.optString("apk_clean"));
        configMap.put("lock_screen", configJson.optString("lock_screen"));
    }

    @Nullable
    public static String getConfigValue(int adStatType) {
        // Each supported type maps to exactly one key, e.g. type 5 returns the phone_boost value.
        if (adStatType == 1) {
            return configMap.get("trash_clean");
        }
        if (adStatType == 3) {
            return configMap.get("wx_clean");
        }
        if (adStatType == 4) {
            return configMap.get("notification_clean");
        }
        if (adStatType == 5) {
            return configMap.get("phone_boost");
        }
        if (adStatType == 6) {
            return configMap.get("cooling");
        }
        if (adStatType == 7) {
            return configMap.get("deep_clean");
        }
        if (adStatType == 12) {
            return configMap.get("lock_screen");
        }
        if (adStatType == 13) {
            return configMap.get("power_saving");
        }
        if (adStatType == 14) {
            return configMap.get("apk_clean");
        }
        // Types 2 and 8 to 11, and any number not tested above, have no entry.
        return null;
    }
}
