package unnamed;

/**
 * The pop-ad switches from the server config.
 */
public class AdSwitchConfig {
    private static final AdSwitchConfig INSTANCE = new AdSwitchConfig();

    /**
     * Volatile so a config update on one thread is seen by readers on other threads; every flag
     * starts false.
     */
    public volatile boolean popBannerEnabled;
    public volatile boolean lowPowerAdEnabled;
    public volatile boolean newPopStrategy;
    public volatile boolean preloadEnabled;

    public static AdSwitchConfig getInstance() {
        return INSTANCE;
    }

    public boolean isLowPowerAdEnabled() {
        return lowPowerAdEnabled;
    }

    public boolean isNewPopStrategy() {
        return newPopStrategy;
    }

    public boolean isPreloadEnabled() {
        return preloadEnabled;
    }
}
