package unnamed;

/**
 * Preloads the ad units that load from the application context (feed) once the main process starts;
 * AdManager.preloadAd does so only where the ad config enables preloading. The general ad positions that the pop-ad triggers show are loaded as native
 * ads and kept in GeneralAdManager.
 */
public class PreloadManager {
    public static final PreloadManager INSTANCE = new PreloadManager();

    public void start() {
        AdManager.preloadAd("preload", "feed", AppContextHolder.context, false);
        // A fresh request is built for each position, and each successful load goes to
        // GeneralAdManager under that position.
        for (final String position : new String[]{"general_pop_ad", "general_banner_ad", "general_post_ad"}) {
            AdRequest request = new AdRequest(AppContextHolder.context, null);
            request.adSource = "preload";
            request.adType = position;
            request.adId = ConfigLog.getAdId(position);
            request.width = ServiceLocator.Holder.INSTANCE.getAdWidth(position);
            // Only onSuccess is overridden here, so a load that never succeeds leaves its position
            // without a preloaded ad.
            AdManager.loadNativeAd(request, new AdCallback2<BaseAdLoader>() {
                @Override
                public void onSuccess(BaseAdLoader ad) {
                    GeneralAdManager.setAd(position, ad);
                }
            });
        }
    }
}
