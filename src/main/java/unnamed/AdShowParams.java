package unnamed;

/**
 * Hears what happens to an ad once it is shown.
 */
public interface AdShowParams {
    /**
     * Each call receives the ad, so one listener can serve several ads.
     */
    void onShow(AdAd ad);

    void onRenderFail(AdAd ad);

    void onClose(AdAd ad);
}
