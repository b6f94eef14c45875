package unnamed;

/**
 * A stream (feed) ad.
 */
public class StreamAdWrapper extends AdAd {
    public StreamAdWrapper(String mark) {
        // The mark goes to the base ad as it is.
        super(mark);
    }
}
