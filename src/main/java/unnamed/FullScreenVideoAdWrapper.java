package unnamed;

/**
 * A full-screen video ad.
 */
public class FullScreenVideoAdWrapper extends AdAd {
    /**
     * mark is the source label the subclass passes, such as AdCacheCallback.toLabel's.
     */
    public FullScreenVideoAdWrapper(String mark) {
        super(mark);
    }
}
