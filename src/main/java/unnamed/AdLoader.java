package unnamed;

/**
 * Loads each ad format from one network.
 */
public interface AdLoader {
    /**
     * The type of each callback fixes which ad wrapper that format yields.
     */
    void loadSplash(AdRequest request, AdCallback2<SplashAdWrapper> callback);

    void loadInterstitial(AdRequest request, AdCallback2<InterstitialAdWrapper> callback);

    void loadFullScreenVideo(AdRequest request, AdCallback2<FullScreenVideoAdWrapper> callback);

    void loadRewardVideo(AdRequest request, AdCallback2<RewardVideoAdWrapper> callback);

    void loadStream(AdRequest request, AdCallback2<StreamAdWrapper> callback);

    void loadNative(AdRequest request, AdCallback2<BaseAdLoader> callback);
}
