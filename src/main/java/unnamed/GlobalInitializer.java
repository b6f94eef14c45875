package unnamed;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Set-up that every process needs: an RxJava error that no subscriber can take any more is logged
 * instead of ending the process.
 */
public class GlobalInitializer {
    public static void init() {
        // A handler set earlier is kept, so calling init again changes nothing.
        if (RxJavaPlugins.getErrorHandler() == null) {
            RxJavaPlugins.setErrorHandler(error -> Logger.error("GlobalInitializer", "undeliverable: ", error));
        }
    }
}
