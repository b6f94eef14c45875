package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.talrobex.newbattery.pctrl.batterystate.BatteryInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BatteryStateTest {

    @After
    public void resetPower() {
        PowerStateManager.getInstance().baseValue = 0;
        PowerStateManager.getInstance().extraValue = 0;
    }

    private void checkState() throws Exception {
        BatteryTestSupport.sendBattery(40, 2);
        BatteryInfo info = SystemStateUtils.getBatteryInfo();
        assertTrue(info.isPlugged);
        assertEquals(1, info.plugType);
        assertEquals(40, info.level);
        assertEquals(32.5f, info.temperature, 0.001f);
        assertEquals(0, info.health);
        assertEquals(0, info.status);
        assertEquals(4000, info.voltage);
        assertTrue(SystemStateUtils.isCharging());

        PowerStateManager.getInstance().baseValue = 1200;
        PowerStateManager.getInstance().extraValue = 300;
        SystemStateUtils.setPowerValue(500);
        assertEquals(1500, SystemStateUtils.getPowerTotal());
        assertEquals(500, SystemStateUtils.getPowerValue());
        assertEquals(1000, SystemStateUtils.getPowerRemaining());
    }

    @Test
    public void workProcessReadsTheManagersDirectly() throws Exception {
        BatteryTestSupport.init(":work");
        ServiceManagerHolder.serviceManager = null;
        assertTrue(SystemStateUtils.isInWorkProcess());
        checkState();
    }

    @Test
    public void otherProcessesReadThroughThePublishedBinders() throws Exception {
        BatteryTestSupport.init("");
        assertFalse(SystemStateUtils.isInWorkProcess());
        checkState();

        RemoteStatusChecker checker = new RemoteStatusChecker();
        assertEquals(1000, checker.startTime);
        assertFalse(checker.isRemoteIdle());
        BatteryTestSupport.sendBattery(41, 0);
        assertTrue(checker.isRemoteIdle());
        assertFalse(SystemStateUtils.isCharging());
    }

    @Test
    public void withoutServiceManagerOtherProcessesGetNothing() throws Exception {
        BatteryTestSupport.init(":channel");
        ServiceManagerHolder.serviceManager = null;
        BatteryTestSupport.sendBattery(40, 1);
        SystemStateUtils.setPowerValue(700);
        assertNull(SystemStateUtils.getBatteryInfo());
        assertEquals(0, SystemStateUtils.getPowerValue());
        assertEquals(0, SystemStateUtils.getPowerTotal());
        assertNull(SystemStateUtils.getIntelligentLoader());
        assertFalse(new RemoteStatusChecker().isRemoteIdle());
    }

    @Test
    public void readBatteryInfoMapsPlatformCodes() throws Exception {
        BatteryTestSupport.init("");
        BatteryTestSupport.sendBattery(10, 4);
        assertEquals(2, SystemStateUtils.readBatteryInfo().plugType);
        BatteryTestSupport.sendBattery(10, 8);
        assertEquals(125, SystemStateUtils.readBatteryInfo().plugType);
        BatteryTestSupport.sendBattery(10, 0);
        BatteryInfo info = SystemStateUtils.readBatteryInfo();
        assertFalse(info.isPlugged);
        assertEquals(-1, info.plugType);
        assertEquals(10, BatteryUtils.getBatteryLevel());
    }

    @Test
    public void powerHelpersAreOneObject() throws Exception {
        BatteryTestSupport.init("");
        PowerHelper helper = SystemStateUtils.getPowerHelper(AppContextHolder.context);
        assertSame(helper, SystemStateUtils.getPowerHelperCompat(AppContextHolder.context));
    }
}
