package unnamed;

/**
 * Holds the time config: the source that gives the app's time.
 */
public class TimeSourceHolder {
    /**
     * Static and never set here, so readers must expect null.
     */
    public static TimeSourceHolder instance;

    public final Config config;
    public final TimeSourceHolder fallback;

    public TimeSourceHolder(Config config, TimeSourceHolder fallback) {
        this.config = config;
        this.fallback = fallback;
    }

    public static class Config {
        public ServerTimeSource source;
    }
}
