package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The app's current config. instance and holder are one reference, so a config set under one name
 * is read under the other.
 */
public class AppConfigHolder {
    public static final AtomicReference<AppConfigHolder> instance = new AtomicReference<>(new AppConfigHolder(AdSwitchConfig.getInstance()));
    public static final AtomicReference<AppConfigHolder> holder = instance;

    public final AdSwitchConfig config;

    public AppConfigHolder(AdSwitchConfig config) {
        this.config = config;
    }

    public AdSwitchConfig getConfig() {
        return config;
    }
}
