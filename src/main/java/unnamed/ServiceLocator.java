package unnamed;

/**
 * The ad services shared by the loaders.
 */
public class ServiceLocator {
    /** reporter and eventReporter are one: both report to the app's analytics. */
    public final AdStatistics reporter = AdStatistics.getInstance();
    public final AdStatistics eventReporter = reporter;

    /**
     * Readies the network of the unit before a load. The stand-in networks need no set-up.
     */
    public void prepare(int adUnitId) {
        Logger.log("ad_log", "prepare ", AdCacheCallback.toLabel(adUnitId));
    }

    /** Loads a feed ad through the unit's network as a native express ad. */
    public void loadFeed(AdRequest request, AdCallback2<BaseAdLoader> callback) {
        new AdLoaderProvider().getLoader(request.adUnitId).loadNative(request, callback);
    }

    public static class Holder {
        public static final ServiceLocator INSTANCE = new ServiceLocator();
    }
}
