package unnamed;

import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

/**
 * The client's settings. Mid-end: ipInfo holds the addresses that the IP lookups find. Ads: the
 * share of zero-price ads above which AdManager.isZeroCpmTooHigh says so, preloading and caching.
 */
public class AdConfig {
    public final IpInfo ipInfo = new IpInfo();
    /**
     * Stays 0 until the "ad" config sets zero_cpm_threshold.
     */
    public double zeroCpmThreshold;
    public boolean preloadEnabled;
    public boolean cacheEnabled = true;
    /** How long a cached ad stays usable, in milliseconds; 0 turns caching off. */
    public long cacheTime = 30 * 60 * 1000L;
    /**
     * Splash ads use this value in place of cacheTime. Both default to 30 minutes (1,800,000 ms).
     */
    public long splashCacheTime = 30 * 60 * 1000L;

    /**
     * Looks up one of the device's addresses: the secondary (IPv6) host or the primary (IPv4) one.
     * The latch is released whatever the answer, so a waiting check never hangs.
     */
    public static class IpCheckTask extends RequestHandler {
        public final boolean secondary;
        public final AdConfig config;
        public final CountDownLatch latch;

        public IpCheckTask(boolean secondary, AdConfig config, CountDownLatch latch) {
            this.secondary = secondary;
            this.config = config;
            this.latch = latch;
        }

        @Override
        public String getRequestName() {
            return "ip";
        }

        @Override
        public JSONObject buildParams() {
            return new JSONObject();
        }

        @Override
        public boolean onResponse(boolean success, JSONObject data) {
            try {
                // A null body or a missing data object leaves ip empty, which counts as a failure.
                JSONObject result = data == null ? null : data.optJSONObject("data");
                String ip = result == null ? "" : result.optString("ip");
                // errno must be present and equal to 0; a missing errno reads as -1.
                if (!success || ip.isEmpty() || data.optInt("errno", -1) != 0) {
                    Log2.log("Mid-End", "ip=> lookup failed, secondary?" + secondary);
                    return false;
                }
                // A failed lookup leaves the earlier address in ipInfo untouched.
                if (secondary) {
                    config.ipInfo.ipv6 = ip;
                } else {
                    config.ipInfo.primaryIp = ip;
                }
                return true;
            } finally {
                // This runs in finally, so the count drops even when a line above throws.
                latch.countDown();
            }
        }
    }
}
