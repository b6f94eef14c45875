package unnamed;

import org.json.JSONObject;

/**
 * Takes the configs that ConfigRequester fetches: saves each and applies it to its module.
 */
public class UpdateCallbacks {
    public static final UpdateCallbacks instance = new UpdateCallbacks();

    /**
     * Saves before applying, so the config stays stored even if apply throws.
     */
    public void onUpdated(ConfigModule module, JSONObject config) {
        ConfigUpdater.instance.save(module.getName(), config);
        module.apply(config);
    }
}
