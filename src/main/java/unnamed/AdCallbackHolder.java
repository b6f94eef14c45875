package unnamed;

/**
 * Hears that a full-screen video played to its end.
 */
public interface AdCallbackHolder {
    /**
     * The finished video's holder is passed in, so one listener can serve several ads.
     */
    void onComplete(FullScreenVideoHolder ad);
}
