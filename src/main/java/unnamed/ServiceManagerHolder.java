package unnamed;

import com.talrobex.newbattery.pctrl.batterystate.BatteryInfo;

/**
 * The service manager through which processes other than ":work" read battery and power state.
 */
public class ServiceManagerHolder {
    /**
     * volatile, so other threads see the fully built manager once it is published.
     */
    public static volatile ServiceManager serviceManager;

    /**
     * Publishes "_battery_state", "_power_state" and "_intelligentloader" as binders over the
     * work side's battery and power state. Run when the app starts; in one process the binders are local.
     */
    public static void publish() {
        // Filled completely and published only at the end, so readers never see a partial set.
        ServiceManager manager = new ServiceManager();
        manager.addService("_battery_state", new BatteryStateService.Stub() {
            @Override
            public BatteryInfo getBatteryInfo() {
                return SystemStateUtils.readBatteryInfo();
            }
        });
        manager.addService("_power_state", new PowerStateService.Stub() {
            @Override
            public long getPowerTotal() {
                PowerStateInfo info = PowerStateManager.getInstance().getPowerStateInfo();
                // The total is base plus extra, e.g. 300 and 50 give 350.
                return info.baseValue + info.extraValue;
            }

            @Override
            public long getPowerValue() {
                return PowerStateManager.getInstance().powerValue;
            }

            @Override
            public long getPowerRemaining() {
                return PowerStateManager.getInstance().powerRemaining;
            }

            @Override
            public void setPowerValue(long value) {
                // Writes through the state info's update, not the powerValue field read above.
                PowerStateManager.getInstance().getPowerStateInfo().update(value);
            }
        });
        manager.addService("_intelligentloader", new IntelligentLoaderService.Stub() {
            @Override
            public boolean isBusy() {
                // Busy means the battery reports plugged in.
                return SystemStateUtils.readBatteryInfo().isPlugged;
            }
        });
        serviceManager = manager;
    }
}
