package unnamed;

import java.util.HashMap;

/**
 * Where the app's analytics events go (AppStateHolder.instance, set at start-up).
 */
public interface EventTracker {
    long getInstallTime();

    /**
     * Implementations must accept extraParams as the caller passes it.
     */
    void onEvent(String category, String action, HashMap<String, String> extraParams);
}
