package unnamed;

import java.util.HashMap;

/**
 * GroMore's set-up as AdManager.initAdSdk leaves it (app id, ad unit ids by ad type, ad network
 * types by slot), and the GroMore log.
 */
public class ConfigLog {
    public static boolean initialized;
    public static String appId;
    public static HashMap<String, String> adIdMap = new HashMap<>();
    public static HashMap<String, Integer> adnTypeMap = new HashMap<>();

    /**
     * Returns null for an ad type that initAdSdk never mapped.
     */
    public static String getAdId(String adType) {
        return adIdMap.get(adType);
    }

    public static void log(String message) {
        // Every GroMore message goes under the one "gromore" tag.
        Logger.log("gromore", message);
    }
}
