package unnamed;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Ads loaded ahead (AdManager.preloadAd, cacheAd), one per ad type. A cached ad is usable until it
 * is shown or its cache time (AdStatsReporter; splash ads have their own) has passed.
 */
public class AdCache {
    private final Map<String, AdAd> ads = new HashMap<>();
    private final Map<String, Long> times = new HashMap<>();

    /** Caches the ad for the type; a null ad drops the type's cached one. */
    public synchronized void put(String adSource, AdAd ad, String adType) {
        // Both maps change together, so times always holds an entry for each cached ad, which
        // contains() relies on.
        if (ad == null) {
            ads.remove(adType);
            times.remove(adType);
        } else {
            ads.put(adType, ad);
            times.put(adType, SystemClock.elapsedRealtime());
        }
    }

    public synchronized boolean contains(String adType) {
        AdAd ad = ads.get(adType);
        if (ad == null || ad.shown) {
            return false;
        }
        AdStatsReporter reporter = AdStatsReporter.Holder.INSTANCE;
        // Before any ad config exists, the cache time is 0, so no ad counts as cached.
        long cacheTime = "splash".equals(adType) ? reporter.getSplashCacheTime() : reporter.getCacheTime();
        // Elapsed realtime keeps counting through sleep and ignores clock changes. For example, an
        // ad cached 10 minutes ago with a 30-minute cache time is still usable.
        return SystemClock.elapsedRealtime() - times.get(adType) < cacheTime;
    }

    public static class Holder {
        public static final AdCache INSTANCE = new AdCache();
    }
}
