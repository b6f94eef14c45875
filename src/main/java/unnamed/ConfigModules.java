package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The registered config modules. A module takes its saved config when it registers.
 */
public final class ConfigModules {
    private static final List<ConfigModule> modules = new ArrayList<>();

    public static synchronized void register(ConfigModule module) {
        // The module is added before its saved config is applied. No saved config, or an
        // unparsable one, leaves the module untouched.
        modules.add(module);
        JSONObject saved = ConfigUpdater.instance.get(module.getName());
        if (saved != null) {
            module.apply(saved);
        }
    }

    public static synchronized List<ConfigModule> getModules() {
        // Returns a copy, so callers can iterate it while other threads register modules.
        return new ArrayList<>(modules);
    }
}
