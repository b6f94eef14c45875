package unnamed;

import java.util.Map;

/**
 * One analytics event, reported through AdStatistics.report: its category and action, and the
 * params that go with it.
 */
public class NormalStatisticsTask {
    public final String category;
    public final String action;
    /** Uploaded at once rather than with the next batch. */
    public final boolean immediate;

    public NormalStatisticsTask(String category, String action, boolean immediate) {
        this.category = category;
        this.action = action;
        this.immediate = immediate;
    }

    /** Adds the event's own params: its category and action. */
    public void addExtraParams(Map<String, String> params) {
        // Any "category" or "action" key the caller already put in params is overwritten with the
        // event's own values.
        params.put("category", category);
        params.put("action", action);
    }
}
