package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The ad shield: AdManager.initAdSdk installs its components and the saved config; refresh()
 * checks them on a worker thread (ShieldRefreshTask) and publishes the merged result.
 */
public class ShieldAdManager {
    public static final ShieldAdManager INSTANCE = new ShieldAdManager();

    public final Object lock = new Object();
    public String host;
    /**
     * Empty until initAdSdk installs components, so an earlier refresh has nothing to check.
     */
    public List<ShieldComponent> components = Collections.emptyList();
    public ShieldConfig shieldConfig;
    public ShieldAdResult result;

    public void refresh() {
        // Returns at once; the check and publishing happen on a worker thread.
        AdUtils.runAsync(new ShieldRefreshTask(this));
    }

    public void onResultChanged(ShieldAdResult old, ShieldAdResult current) {
        // Only logs the change.
        Logger.log("ShieldAdManager", "result changed from ", old, " to ", current);
    }
}
