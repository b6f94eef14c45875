package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the main process's background features once: the low-power and power-connected pop-ad
 * triggers listen to the battery broadcasts, and the local push alarm is armed.
 */
public class FeatureLauncher {
    public static final List<GeneralAdConfig> triggers = new ArrayList<>();

    public static synchronized void start() {
        if (!triggers.isEmpty()) {
            return;
        }
        triggers.add(new LowPowerPopAd(null));
        triggers.add(new PowerConnectPopAdController(null));
        for (GeneralAdConfig trigger : triggers) {
            trigger.registerReceiver();
        }
        LocalPushScheduler.enabled = true;
        LocalPushScheduler.scheduleLocalPush();
    }
}
