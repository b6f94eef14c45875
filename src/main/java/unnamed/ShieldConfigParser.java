package unnamed;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Reads the saved shield config: a JSON array of the packages whose presence shields ads.
 */
public class ShieldConfigParser {

    public static ShieldConfig parse(JSONArray array) throws JSONException {
        ShieldConfig config = new ShieldConfig();
        for (int i = 0; i < array.length(); i++) {
            // Entries keep their order and duplicates stay; a JSON error ends the parse with
            // nothing returned.
            config.packages.add(array.getString(i));
        }
        return config;
    }
}
