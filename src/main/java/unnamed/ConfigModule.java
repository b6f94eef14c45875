package unnamed;

import org.json.JSONObject;

/**
 * A part of the app whose settings the mid-end serves under the module's name.
 */
public interface ConfigModule {

    String getName();

    /**
     * register calls this with the saved config while holding ConfigModules' lock.
     */
    void apply(JSONObject config);
}
