package unnamed;

/**
 * A splash ad.
 */
public class SplashAdWrapper extends AdAd {
    public SplashAdWrapper(String mark) {
        // The mark goes to the base ad as it is.
        super(mark);
    }
}
