package unnamed;

/**
 * A load's answer: onSuccess with the ad, or onFailed with a code and message. Callers implement
 * the ones they need.
 */
public interface AdCallback2<T extends AdAd> {
    /**
     * Both callbacks do nothing by default, so an outcome the caller doesn't handle is dropped.
     */
    default void onSuccess(T ad) {
    }

    default void onFailed(int code, String message) {
    }
}
