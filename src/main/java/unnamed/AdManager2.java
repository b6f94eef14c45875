package unnamed;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * The pop-ad settings from the server config: the clean config with its low-power levels and daily
 * pop limit. It is the "pop_ad" config module, which also sets AdSwitchConfig's switches and hands
 * the config to the triggers.
 */
public class AdManager2 implements ConfigModule {
    private static final AdManager2 INSTANCE = new AdManager2();

    private static boolean registered;

    /**
     * Volatile and replaced whole, so other threads see either the old config or the new one,
     * never a mix. Before any config arrives, it is built from null.
     */
    public volatile CleanConfig cleanConfig = new CleanConfig(null);

    public static AdManager2 getInstance() {
        return INSTANCE;
    }

    /**
     * Registers the "ad" and "pop_ad" modules once, so they take their saved configs, and asks for
     * the served ones.
     */
    public static synchronized void loadConfig() {
        List<ConfigModule> modules = Arrays.asList(AdStatsReporter.Holder.INSTANCE, INSTANCE);
        // Modules are registered only on the first call.
        if (!registered) {
            registered = true;
            for (ConfigModule module : modules) {
                ConfigModules.register(module);
            }
        }
        // The request is sent on every call, so calling again refreshes both modules.
        ConfigRequester.request(null, UpdateCallbacks.instance, modules);
    }

    @Override
    public String getName() {
        return "pop_ad";
    }

    /**
     * Takes CleanConfig's keys, the switches pop_banner_enabled, low_power_ad_enabled,
     * new_pop_strategy and preload_enabled, and each trigger's config under its key
     * (FeatureLauncher).
     */
    @Override
    public void apply(JSONObject config) {
        AdSwitchConfig switches = AdSwitchConfig.getInstance();
        // optBoolean gives false for a missing key, so a switch absent from the config is turned
        // off.
        switches.popBannerEnabled = config.optBoolean("pop_banner_enabled");
        switches.lowPowerAdEnabled = config.optBoolean("low_power_ad_enabled");
        switches.newPopStrategy = config.optBoolean("new_pop_strategy");
        switches.preloadEnabled = config.optBoolean("preload_enabled");
        cleanConfig = new CleanConfig(config);
        // The triggers get the config only after the switches and the clean config are set.
        FeatureLauncher.update(config);
    }
}
