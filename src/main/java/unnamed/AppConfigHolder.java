package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The app's current config.
 */
public class AppConfigHolder {
    /**
     * Starts out holding the shared AdSwitchConfig instance, so readers find a config before any
     * update.
     */
    public static final AtomicReference<AppConfigHolder> holder = new AtomicReference<>(new AppConfigHolder(AdSwitchConfig.getInstance()));

    public final AdSwitchConfig config;

    public AppConfigHolder(AdSwitchConfig config) {
        this.config = config;
    }

    public AdSwitchConfig getConfig() {
        return config;
    }
}
