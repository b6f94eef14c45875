package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Records analytics events. Each event is logged and handed to the app's EventTracker
 * (AppStateHolder.instance) once start-up has set it.
 */
public class AdStatistics {
    private static final AdStatistics INSTANCE = new AdStatistics();

    public static AdStatistics getInstance() {
        return INSTANCE;
    }

    public void logEvent(String category, String action) {
        Logger.debug("AdStatistics", category, ": ", action);
        // Until start-up sets the tracker, events are only logged.
        EventTracker tracker = AppStateHolder.instance;
        if (tracker != null) {
            tracker.onEvent(category, action, null);
        }
    }

    /**
     * Builds the event's params and hands them to the stat config's uploader. Before a stat config
     * is applied the event is only logged.
     */
    public void report(NormalStatisticsTask task) {
        Map<String, String> params = new HashMap<>();
        // The task fills the empty map with its own params.
        task.addExtraParams(params);
        // Read once into a local, so one report uses one config even if it is replaced meanwhile.
        StatConfig config = StatConfig.instance;
        if (config == null) {
            Logger.debug("AdStatistics", "no stat config: ", params);
        } else {
            config.uploader.upload(params);
        }
    }
}
