package unnamed;

import android.os.Handler;

/**
 * The battery module's settings: whether it runs, where its stats come from and are kept, who
 * hears its events, and the handler its callbacks run on (null: the caller's thread).
 */
public class BatteryEnvironment {
    /**
     * Null until set; the battery module reads its settings from here.
     */
    public static BatteryEnvironment instance;

    public final boolean enabled;
    public final BatteryStatsSource statsSource;
    public final long startDelay;
    public final BatteryRecordStore recordStore;
    public final BatteryEventListener eventListener;
    public final Handler handler;

    /**
     * Every field is final, so changing a setting means building a new environment.
     */
    public BatteryEnvironment(boolean enabled, BatteryStatsSource statsSource, long startDelay,
            BatteryRecordStore recordStore, BatteryEventListener eventListener, Handler handler) {
        this.enabled = enabled;
        this.statsSource = statsSource;
        this.startDelay = startDelay;
        this.recordStore = recordStore;
        this.eventListener = eventListener;
        this.handler = handler;
    }
}
