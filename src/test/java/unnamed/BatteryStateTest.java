package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.BatteryManager;

import com.talrobex.newbattery.pctrl.batterystate.BatteryInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BatteryStateTest {

    @After
    public void resetPower() {
        // PowerStateManager is a process-wide singleton, so the values are cleared after each
        // test.
        PowerStateManager.getInstance().baseValue = 0;
        PowerStateManager.getInstance().extraValue = 0;
    }

    private void checkState() throws Exception {
        // Level 40 of 100 on USB (plug type 1). The sent temperature of 325 reads back as 32.5.
        BatteryTestSupport.sendBattery(40, BatteryManager.BATTERY_PLUGGED_USB);
        BatteryInfo info = SystemStateUtils.getBatteryInfo();
        assertEquals("true 1 40 32.5 0 0 4000", info.isPlugged + " " + info.plugType + " " + info.level + " "
                + info.temperature + " " + info.health + " " + info.status + " " + info.voltage);
        assertTrue(SystemStateUtils.isCharging());

        PowerStateManager.getInstance().baseValue = 1200;
        PowerStateManager.getInstance().extraValue = 300;
        SystemStateUtils.setPowerValue(500);
        // Total is base plus extra, 1200 + 300 = 1500. Remaining is total less the set value, 1500
        // − 500 = 1000.
        assertEquals(1500, SystemStateUtils.getPowerTotal());
        assertEquals(500, SystemStateUtils.getPowerValue());
        assertEquals(1000, SystemStateUtils.getPowerRemaining());
    }

    @Test
    public void workProcessReadsTheManagersDirectly() throws Exception {
        BatteryTestSupport.init(":work");
        // Even with no service manager, the work process answers by reading its managers directly.
        ServiceManagerHolder.serviceManager = null;
        assertTrue(SystemStateUtils.isInWorkProcess());
        checkState();
    }

    @Test
    public void otherProcessesReadThroughThePublishedBinders() throws Exception {
        // No suffix gives the package's own process name, not the work process.
        BatteryTestSupport.init("");
        assertFalse(SystemStateUtils.isInWorkProcess());
        checkState();

        RemoteStatusChecker checker = new RemoteStatusChecker();
        assertEquals(1000, checker.powerRemaining);
        assertFalse(checker.isRemoteIdle());
        BatteryTestSupport.sendBattery(41, 0);
        assertTrue(checker.isRemoteIdle());
        assertFalse(SystemStateUtils.isCharging());
    }

    @Test
    public void withoutServiceManagerOtherProcessesGetNothing() throws Exception {
        BatteryTestSupport.init(":channel");
        // Outside the work process, no service manager leaves every reader with null or 0, even
        // after a broadcast and a set power value.
        ServiceManagerHolder.serviceManager = null;
        BatteryTestSupport.sendBattery(40, BatteryManager.BATTERY_PLUGGED_AC);
        SystemStateUtils.setPowerValue(700);
        assertNull(SystemStateUtils.getBatteryInfo());
        assertEquals(0, SystemStateUtils.getPowerValue());
        assertEquals(0, SystemStateUtils.getPowerTotal());
        assertNull(SystemStateUtils.getIntelligentLoader());
        assertFalse(new RemoteStatusChecker().isRemoteIdle());
    }
}
