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
    public synchronized void put(String adSource, AdAd ad, String adUnitId) {
        if (ad == null) {
            ads.remove(adUnitId);
            times.remove(adUnitId);
        } else {
            ads.put(adUnitId, ad);
            times.put(adUnitId, SystemClock.elapsedRealtime());
        }
    }

    public synchronized boolean contains(String adUnitId) {
        AdAd ad = ads.get(adUnitId);
        if (ad == null || ad.shown) {
            return false;
        }
        AdStatsReporter reporter = AdStatsReporter.Holder.INSTANCE;
        long cacheTime = "splash".equals(adUnitId) ? reporter.getSplashCacheTime() : reporter.getCacheTime();
        return SystemClock.elapsedRealtime() - times.get(adUnitId) < cacheTime;
    }

    public static class Holder {
        public static final AdCache INSTANCE = new AdCache();
    }
}
