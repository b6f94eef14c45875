package unnamed;

import com.talrobex.newbattery.pctrl.batterystate.BatteryInfo;

/**
 * The battery state as the ":work" process reads it.
 */
public class BatteryStateManager {
    private static final BatteryStateManager INSTANCE = new BatteryStateManager();

    public static BatteryStateManager getInstance() {
        return INSTANCE;
    }

    /** The last battery broadcast, read afresh on each call. */
    public BatteryInfo getBatteryInfo() {
        return SystemStateUtils.readBatteryInfo();
    }
}
