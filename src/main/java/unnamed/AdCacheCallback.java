package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Records the price of each loaded ad under its ad group, for the ad cache to compare.
 */
public class AdCacheCallback {
    /** The price of the last ad loaded in each ad group. */
    public static final Map<String, Integer> prices = new ConcurrentHashMap<>();

    public static void onLoadFinished() {
        Logger.debug("ad_cache", "network answered");
    }

    public static void onAdLoaded(AdRequest request, String group, int price) {
        Logger.log("ad_cache", request.placement, ": ", request.adType, " loaded, group = ", group, ", price = ", price);
        // ConcurrentHashMap rejects null keys, so a null group is stored under the empty string. A
        // later load in the same group replaces the price.
        prices.put(group == null ? "" : group, price);
    }

    public static void clear() {
        prices.clear();
    }

    /** The short name of a network, as used in logs and event keys. */
    public static String toLabel(int sdk) {
        switch (sdk) {
            case AdLoaderProvider.SDK_TT:
                return "tt";
            case AdLoaderProvider.SDK_BAIDU:
                return "bd";
            default:
                // An unknown network is labelled by its number; for example, 2 becomes "2".
                return String.valueOf(sdk);
        }
    }
}
