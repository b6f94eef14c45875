package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Starts the main process's background features once: the low-power and power-connected pop-ad
 * triggers listen to the battery broadcasts, and the local push alarm is armed.
 */
public class FeatureLauncher {
    /**
     * Non-empty once started; start and update use that as the only started flag.
     */
    public static final List<GeneralAdConfig> triggers = new ArrayList<>();

    /**
     * Synchronized with update, so two callers cannot register the receivers twice.
     */
    public static synchronized void start() {
        if (!triggers.isEmpty()) {
            return;
        }
        startTriggers(ConfigUpdater.instance.get(AdManager2.getInstance().getName()));
        LocalPushScheduler.enabled = true;
        LocalPushScheduler.scheduleLocalPush();
    }

    /** Started triggers take an updated pop-ad config: they are built again from it. */
    public static synchronized void update(JSONObject popAdConfig) {
        // Before start nothing runs, since start later reads the current config from ConfigUpdater
        // itself.
        if (triggers.isEmpty()) {
            return;
        }
        // Old receivers are unregistered before the list is cleared, or they would stay registered
        // with nothing left to reach them.
        for (GeneralAdConfig trigger : triggers) {
            trigger.unregisterReceiver();
        }
        triggers.clear();
        startTriggers(popAdConfig);
    }

    /** Builds each trigger from its part of the pop-ad config (under its key) and starts it. */
    private static void startTriggers(JSONObject popAdConfig) {
        // A missing config, or a missing key, yields triggers with default fields: no banner, no
        // post, interval 0.
        JSONObject config = popAdConfig == null ? new JSONObject() : popAdConfig;
        triggers.add(new LowPowerPopAd(config.optJSONObject("low_power_key")));
        triggers.add(new PowerConnectPopAdController(config.optJSONObject("power_connected_key")));
        for (GeneralAdConfig trigger : triggers) {
            trigger.registerReceiver();
        }
    }
}
