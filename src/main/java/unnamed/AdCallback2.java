package unnamed;

/**
 * A load's answer. Loaders call onLoaded or onSuccess, and onFailed or onError; callers implement
 * the success and failure names they use. Each name hands on to the next, so an answer reaches
 * whichever one the callback implements.
 */
public interface AdCallback2<T extends AdAd> {
    default void onLoaded(T ad) {
        onSuccess(ad);
    }

    default void onSuccess(T ad) {
        onResult(ad);
    }

    default void onResult(AdAd ad) {
    }

    default void onFailed(int code, String message) {
        onError(code, message);
    }

    default void onError(int code, String message) {
        onFailure(code, message);
    }

    default void onFailure(int code, String message) {
        onFail(code, message);
    }

    default void onFail(int code, String message) {
    }
}
