package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the ad stats events that wait to be reported: each failed load becomes one event, sent
 * in a batch with the others (JsonBuilder.submit). It is the "ad" config module: the served config
 * becomes its ad settings.
 */
public class AdStatsReporter implements ConfigModule {
    /**
     * Guarded by its own monitor rather than by this; both adding and collecting lock it.
     */
    public final List<AdCallback> pendingEvents = new ArrayList<>();
    /** Set once an ad has been clicked. */
    public boolean clicked;
    /** The ad settings; none until a config is served. */
    public volatile AdConfig adConfig;
    /** When off, no pending events are reported. */
    public boolean enabled = true;

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    /**
     * The pending events (none while clickedOnly and no ad was clicked); they stay pending when
     * keep is set.
     */
    public List<AdCallback> collectEvents(boolean keep, boolean clickedOnly) {
        synchronized (pendingEvents) {
            // Collecting clicked-only before any click returns nothing and leaves every event
            // pending.
            if (clickedOnly && !clicked) {
                return new ArrayList<>();
            }
            // A copy, so the caller can send the events after the lock is released.
            List<AdCallback> events = new ArrayList<>(pendingEvents);
            if (!keep) {
                // Without keep, the events leave the queue here, and a failed send does not put
                // them back.
                pendingEvents.clear();
            }
            return events;
        }
    }

    @Override
    public String getName() {
        return "ad";
    }

    /**
     * Takes zero_cpm_threshold, preload_enabled, cache_enabled, cache_time and splash_cache_time
     * (milliseconds); a key that the config lacks keeps AdConfig's default.
     */
    @Override
    public void apply(JSONObject config) {
        // A fresh AdConfig every time, so a key missing now falls back to its default instead of
        // keeping the last served value. The config is then published whole through the volatile
        // field.
        AdConfig served = new AdConfig();
        served.zeroCpmThreshold = config.optDouble("zero_cpm_threshold", served.zeroCpmThreshold);
        served.preloadEnabled = config.optBoolean("preload_enabled", served.preloadEnabled);
        served.cacheEnabled = config.optBoolean("cache_enabled", served.cacheEnabled);
        served.cacheTime = config.optLong("cache_time", served.cacheTime);
        served.splashCacheTime = config.optLong("splash_cache_time", served.splashCacheTime);
        adConfig = served;
    }

    public long getCacheTime() {
        // With no config yet this is 0, so nothing in the cache is usable.
        return adConfig == null ? 0L : adConfig.cacheTime;
    }

    public long getSplashCacheTime() {
        return adConfig == null ? 0L : adConfig.splashCacheTime;
    }

    public boolean isCacheEnabled() {
        // Off until a config has been served, even though AdConfig defaults cacheEnabled to true.
        return adConfig != null && adConfig.cacheEnabled;
    }

    public void reportLoadFailed(String placement, String adId, String adType, String group) {
        synchronized (pendingEvents) {
            pendingEvents.add(new LoadFailedEvent(placement, adId, adType, group));
        }
    }

    public static class LoadFailedEvent implements AdCallback {
        public final JSONObject body = new JSONObject();

        public LoadFailedEvent(String placement, String adId, String adType, String group) {
            try {
                // A null value leaves its key out of the body.
                body.put("placement", placement).put("ad_id", adId).put("ad_type", adType).put("ad_group", group);
            } catch (JSONException e) {
                Logger.error("AdStatsReporter", e);
            }
        }

        @Override
        public String getKey() {
            return "ad_load_failed";
        }

        @Override
        public Object getBody() {
            return body;
        }

        @Override
        public void onResult(boolean success, JSONObject response) {
            // The result is only logged, and the event is not queued again.
            Logger.log("AdStatsReporter", "load failure report ", success ? "sent: " : "failed: ", body);
        }
    }

    public static class Holder {
        public static final AdStatsReporter INSTANCE = new AdStatsReporter();
    }
}
