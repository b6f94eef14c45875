package unnamed;

import com.talrobex.newbattery.pctrl.batterystate.BatteryInfo;

/**
 * Battery figures from the last battery broadcast.
 */
public class BatteryUtils {
    /** The charge in percent of the scale. */
    public static int getBatteryLevel() {
        BatteryInfo info = SystemStateUtils.readBatteryInfo();
        // Multiplying before dividing keeps integer precision: level 45 on a scale of 50 gives 90.
        return info.level * 100 / info.scale;
    }
}
