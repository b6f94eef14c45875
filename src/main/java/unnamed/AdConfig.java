package unnamed;

/**
 * The ad settings: the share of zero-price ads above which AdManager.isZeroCpmTooHigh says so,
 * and ad preloading and caching.
 */
public class AdConfig {
    public double zeroCpmThreshold;
    public boolean preloadEnabled;
    public boolean cacheEnabled = true;
    /** How long a cached ad stays usable, in milliseconds; 0 turns caching off. */
    public long cacheTime = 30 * 60 * 1000L;
    public long splashCacheTime = 30 * 60 * 1000L;
}
