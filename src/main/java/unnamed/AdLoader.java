package unnamed;

/**
 * Loads each ad format from one network. Callers use loadSplash, loadInterstitial ...; the TT
 * loader writes them as loadSplashAd, loadInterstitialAd ... Each spelling hands on to the other,
 * so a loader implements one of them.
 */
public interface AdLoader {
    default void loadSplash(AdRequest request, AdCallback2<SplashAdWrapper> callback) {
        loadSplashAd(request, callback);
    }

    default void loadSplashAd(AdRequest request, AdCallback2<SplashAdWrapper> callback) {
        loadSplash(request, callback);
    }

    default void loadInterstitial(AdRequest request, AdCallback2<InterstitialAdWrapper> callback) {
        loadInterstitialAd(request, callback);
    }

    default void loadInterstitialAd(AdRequest request, AdCallback2<InterstitialAdWrapper> callback) {
        loadInterstitial(request, callback);
    }

    default void loadFullScreenVideo(AdRequest request, AdCallback2<FullScreenVideoAdWrapper> callback) {
        loadFullScreenVideoAd(request, callback);
    }

    default void loadFullScreenVideoAd(AdRequest request, AdCallback2<FullScreenVideoAdWrapper> callback) {
        loadFullScreenVideo(request, callback);
    }

    default void loadRewardVideo(AdRequest request, AdCallback2<RewardVideoAdWrapper> callback) {
        loadRewardVideoAd(request, callback);
    }

    default void loadRewardVideoAd(AdRequest request, AdCallback2<RewardVideoAdWrapper> callback) {
        loadRewardVideo(request, callback);
    }

    default void loadStream(AdRequest request, AdCallback2<StreamAdWrapper> callback) {
        loadStreamAd(request, callback);
    }

    default void loadStreamAd(AdRequest request, AdCallback2<StreamAdWrapper> callback) {
        loadStream(request, callback);
    }

    default void loadNative(AdRequest request, AdCallback2<BaseAdLoader> callback) {
        loadNativeExpressAd(request, callback);
    }

    default void loadNativeExpressAd(AdRequest request, AdCallback2<BaseAdLoader> callback) {
        loadNative(request, callback);
    }
}
