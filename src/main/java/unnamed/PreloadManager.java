package unnamed;

/**
 * Preloads the ads that the app shows from its application context (reward video, feed and
 * interstitial) once the main process starts; AdManager.preloadAd does so only where the ad config
 * enables preloading.
 */
public class PreloadManager {
    public static final PreloadManager INSTANCE = new PreloadManager();

    public void start() {
        for (String adUnitId : new String[]{"reward_video", "feed", "interstitial"}) {
            AdManager.preloadAd("preload", adUnitId, AppContextHolder.context, false);
        }
    }
}
