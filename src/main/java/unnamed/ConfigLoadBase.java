package unnamed;

import com.bytedance.msdk.api.v2.GMConfigLoadCallback;

/**
 * Waits for GroMore's config to load the request it holds.
 */
public abstract class ConfigLoadBase implements GMConfigLoadCallback {
    /**
     * Fixed per callback, so each request needs its own instance.
     */
    public final AdRequest request;

    public ConfigLoadBase(AdRequest request) {
        this.request = request;
    }
}
