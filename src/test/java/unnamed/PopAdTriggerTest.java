package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.talrobex.function.mm.ui.BaseGeneralPopAdActivity;
import com.talrobex.function.mm.ui.BaseGeneralPostActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PopAdTriggerTest {
    private Application app;
    private GeneralAdConfig trigger;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = BatteryTestSupport.init("");
        GeneralAdManager.popAd = GeneralAdManager.popBannerAd = GeneralAdManager.postAd = null;
        AdSwitchConfig.getInstance().newPopStrategy = false;
        AdSwitchConfig.getInstance().popBannerEnabled = true;
        AdManager2.getInstance().currentTrigger = new CleanConfig(new JSONObject(
                "{\"all_max_pop_times\":1,\"low_power_level\":[{\"power\":20},{\"power\":15}]}"));
    }

    @After
    public void tearDown() {
        if (trigger != null) {
            trigger.unregisterReceiver();
        }
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    private Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private void powerConnected() {
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
    }

    private boolean eventLogged(String event) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdStatistics")) {
            if (item.msg.equals(event)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void lowPowerOpensThePopOnlyAtAConfiguredLevelWhileDischarging() throws Exception {
        GeneralAdManager.popAd = new Object();
        trigger = new LowPowerPopAd(new JSONObject("{\"show_banner\":true}"));
        trigger.onResume();
        BatteryTestSupport.sendBattery(20, 0);
        Intent started = nextStarted();
        assertEquals(BaseGeneralPopAdActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("low_power_key", started.getStringExtra("extra_trigger_type"));
        assertEquals(8, started.getIntExtra(BaseGeneralPopAdActivity.EXTRA_POP_TYPE, 0));
        assertTrue(eventLogged("low_battery_ad: tankuang_try_show"));

        BatteryTestSupport.sendBattery(20, 0);
        BatteryTestSupport.sendBattery(19, 0);
        BatteryTestSupport.sendBattery(15, 1);
        assertNull(nextStarted());
    }

    @Test
    public void powerConnectedPopsWhileAwayUpToTheDailyLimit() throws Exception {
        GeneralAdManager.popBannerAd = new Object();
        BatteryTestSupport.sendBattery(50, 1);
        trigger = new PowerConnectPopAdController(new JSONObject("{\"show_banner\":true}"));
        trigger.registerReceiver();
        powerConnected();
        Intent started = nextStarted();
        assertEquals("power_connected_key", started.getStringExtra("extra_trigger_type"));
        assertEquals(7, started.getIntExtra(BaseGeneralPopAdActivity.EXTRA_POP_TYPE, 0));
        assertEquals(4, trigger.popTriggers.size());
        assertEquals(0, trigger.getLeftTimes());

        powerConnected();
        assertNull(nextStarted());
    }

    @Test
    public void aFailedConditionIsLoggedAndNothingShows() throws Exception {
        GeneralAdManager.postAd = new Object();
        BatteryTestSupport.sendBattery(50, 1);
        trigger = new PowerConnectPopAdController(new JSONObject("{\"show_banner\":true,\"show_post\":true}"));
        trigger.registerReceiver();
        powerConnected();
        assertNull(nextStarted());
        assertTrue(eventLogged("charge_ad: adpop_fail_banner"));
    }

    @Test
    public void oldStrategySkipsWhileTheAppIsInUseAndNewStrategyDoesNot() throws Exception {
        GeneralAdManager.popBannerAd = new Object();
        open(Activity.class, null);
        trigger = new PowerConnectPopAdController(new JSONObject("{\"show_banner\":true}"));
        trigger.onResume();
        trigger.registerReceiver();
        powerConnected();
        assertNull(nextStarted());
        GeneralAdManager.scheduler.submit(() -> { }).get();
        assertTrue(eventLogged("charge_ad: tankuang_skip"));
        assertTrue(trigger.popTriggers.isEmpty());

        AdSwitchConfig.getInstance().newPopStrategy = true;
        trigger.onPause();
        powerConnected();
        assertNull(nextStarted());
        trigger.onResume();
        powerConnected();
        assertEquals("power_connected_key", nextStarted().getStringExtra("extra_trigger_type"));
    }

    @Test
    public void watchAppEnterSendsThePostTriggerThatOpensThePostPage() throws Exception {
        GeneralAdManager.postAd = new Object();
        trigger = new WatchAppEnterTrigger(new JSONObject("{\"show_post\":true}"));
        trigger.scheduleTrigger();
        Intent started = nextStarted();
        assertEquals(BaseGeneralPostActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("watch_app_enter_key", started.getStringExtra("extra_trigger_type"));
        trigger.scheduleTrigger();
        assertNull(nextStarted());
    }

    @Test
    public void triggerPagesAndConditions() throws Exception {
        assertFalse(SystemStateUtils.isInGeneralAdPage());
        Intent intent = new Intent(app, BaseGeneralPopAdActivity.class).putExtra("extra_trigger_type", "home_key");
        Activity pop = open(BaseGeneralPopAdActivity.class, intent);
        assertTrue(SystemStateUtils.isInGeneralAdPage());
        assertTrue(SystemStateUtils.isTriggerActivity());
        assertFalse(new HasPopCondition(false).isConditionMet());
        assertFalse(new NoNetworkCondition(false).isConditionMet());
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertTrue(new NoNetworkCondition(false).isConditionMet());

        Activity other = open(BaseGeneralPopAdActivity.class, intent);
        assertTrue(pop.isFinishing());
        SystemStateUtils.finishOtherTriggerActivities(null);
        assertTrue(other.isFinishing());
    }

    @Test
    public void adEventsGoUnderTheTriggersCategory() {
        SystemStateUtils.logAdCheckFail("lds_lock_screen_key", "x", true, false);
        SystemStateUtils.logAdCheckFail("unlock_key", "y", false, true);
        SystemStateUtils.logAdCheckFail("post_trigger_key", "z", true, false);
        SystemStateUtils.logAdEvent("charge_pop_key", "e");
        SystemStateUtils.logAdEvent("exit_main_page_key", "f");
        assertTrue(eventLogged("lockscreen_ad: adpop_fail_x"));
        assertTrue(eventLogged("unlock_ad: post_adshow_fail_y"));
        assertFalse(eventLogged("post_trigger_key: adpop_fail_z"));
        assertTrue(eventLogged("charge_ad: e"));
        assertTrue(eventLogged(": f"));
        assertEquals("post_trigger_key", SystemStateUtils.mapTriggerToAdKey("post_trigger_key"));
        assertEquals("", SystemStateUtils.mapTriggerToAdKey(null));
    }

    @Test
    public void cleanAndOptimizeAreDueAfterTenMinutes() {
        assertTrue(SystemStateUtils.isCleanProcessDue());
        long now = System.currentTimeMillis();
        PreferenceHelper.getInstance().edit().putLong("sp_key_last_cleanprocess_time", now - 599000)
                .putLong("sp_key_last_optimzie_time", now - 601000).apply();
        assertFalse(SystemStateUtils.isCleanProcessDue());
        assertTrue(SystemStateUtils.isOptimizeDue());
    }
}
