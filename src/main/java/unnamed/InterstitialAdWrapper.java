package unnamed;

/**
 * An interstitial ad.
 */
public class InterstitialAdWrapper extends AdAd {
    /**
     * mark is the source label, an SDK's label or "gm".
     */
    public InterstitialAdWrapper(String mark) {
        super(mark);
    }
}
