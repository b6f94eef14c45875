package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The ad services shared by the loaders.
 */
public class ServiceLocator {
    public final AdStatistics reporter = AdStatistics.getInstance();
    /** The set-up AdManager.initAdSdk hands over. */
    public AdSdkConfig config;
    public AdLoaderProvider adapterFactory = new AdLoaderProvider();
    /** The ad sources (networks) that initAdSdk registered. */
    public final Set<Integer> adSources = new LinkedHashSet<>();

    public void registerAdSource(int source) {
        adSources.add(source);
    }

    /** The width of a feed ad: the config's feed width, else its screen width, in dp. */
    public int getAdWidth(String adType) {
        // Until initAdSdk hands over the config, every type gets the device's screen width in dp.
        if (config == null) {
            return AppUtils.getScreenWidthDp(AppContextHolder.context);
        }
        // Any type but "feed" gets the config's screen width.
        return "feed".equals(adType) ? config.feedWidth : config.screenWidth;
    }

    /**
     * Readies the network of the unit before a load. The stand-in networks need no set-up.
     */
    public void prepare(int sdk) {
        // Only logs; no network needs set-up.
        Logger.log("ad_log", "prepare ", AdCacheCallback.toLabel(sdk));
    }

    /** Loads a feed ad through the unit's network as a native express ad. */
    public void loadFeed(AdRequest request, AdCallback2<BaseAdLoader> callback) {
        // The loader is picked by request.sdk.
        adapterFactory.getLoader(request.sdk).loadNative(request, callback);
    }

    public static class Holder {
        public static final ServiceLocator INSTANCE = new ServiceLocator();
    }
}
