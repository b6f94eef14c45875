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
        trigger.unregisterReceiver();
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    private Activity open(Class<? extends Activity> type, Intent intent) {
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    private String nextTrigger(Class<?> page) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(page.getName(), started.getComponent().getClassName());
        return started.getStringExtra("extra_trigger_type") + started.getIntExtra(BaseGeneralPopAdActivity.EXTRA_POP_TYPE, 0);
    }

    private void assertNothingStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private void powerConnected() {
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
    }

    private boolean logged(String event) {
        return ShadowLog.getLogsForTag("AdStatistics").stream().anyMatch(item -> item.msg.equals(event));
    }

    @Test
    public void lowPowerOpensThePopOnlyAtAConfiguredLevelWhileDischarging() throws Exception {
        GeneralAdManager.popAd = new Object();
        trigger = new LowPowerPopAd(new JSONObject("{\"show_banner\":true}"));
        trigger.onResume();
        BatteryTestSupport.sendBattery(20, 0);
        assertEquals("low_power_key8", nextTrigger(BaseGeneralPopAdActivity.class));
        assertTrue(logged("low_battery_ad: tankuang_try_show"));
        BatteryTestSupport.sendBattery(20, 0);
        BatteryTestSupport.sendBattery(19, 0);
        BatteryTestSupport.sendBattery(15, 1);
        assertNothingStarted();
    }

    @Test
    public void powerConnectedChecksItsConditionsAndTheDailyLimit() throws Exception {
        BatteryTestSupport.sendBattery(50, 1);
        trigger = new PowerConnectPopAdController(new JSONObject("{\"show_banner\":true}"));
        trigger.registerReceiver();
        GeneralAdManager.postAd = new Object();
        powerConnected();
        assertNothingStarted();
        assertTrue(logged("charge_ad: adpop_fail_banner"));

        GeneralAdManager.popBannerAd = new Object();
        powerConnected();
        assertEquals("power_connected_key7", nextTrigger(BaseGeneralPopAdActivity.class));
        assertEquals(4, trigger.popTriggers.size());
        powerConnected();
        assertNothingStarted();
    }

    @Test
    public void oldStrategySkipsWhileTheAppIsInUseAndNewStrategyDoesNot() throws Exception {
        GeneralAdManager.popBannerAd = new Object();
        open(Activity.class, null);
        trigger = new PowerConnectPopAdController(new JSONObject("{\"show_banner\":true}"));
        trigger.registerReceiver();
        powerConnected();
        assertNothingStarted();
        GeneralAdManager.scheduler.submit(() -> { }).get();
        assertTrue(logged("charge_ad: tankuang_skip"));

        AdSwitchConfig.getInstance().newPopStrategy = true;
        trigger.onPause();
        powerConnected();
        assertNothingStarted();
        trigger.onResume();
        powerConnected();
        assertEquals("power_connected_key7", nextTrigger(BaseGeneralPopAdActivity.class));
    }

    @Test
    public void watchAppEnterSendsThePostTriggerThatOpensThePostPage() throws Exception {
        GeneralAdManager.postAd = new Object();
        trigger = new WatchAppEnterTrigger(new JSONObject("{\"show_post\":true}"));
        trigger.scheduleTrigger();
        assertEquals("watch_app_enter_key0", nextTrigger(BaseGeneralPostActivity.class));
    }

    @Test
    public void triggerPagesConditionsAndEvents() throws Exception {
        trigger = new WatchAppEnterTrigger(null);
        assertFalse(SystemStateUtils.isInGeneralAdPage());
        Intent intent = new Intent(app, BaseGeneralPopAdActivity.class).putExtra("extra_trigger_type", "home_key");
        Activity pop = open(BaseGeneralPopAdActivity.class, intent);
        assertTrue(SystemStateUtils.isInGeneralAdPage() && SystemStateUtils.isTriggerActivity());
        assertFalse(new HasPopCondition(false).isConditionMet());
        assertFalse(new NoNetworkCondition(false).isConditionMet());
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertTrue(new NoNetworkCondition(false).isConditionMet());

        Activity other = open(BaseGeneralPopAdActivity.class, intent);
        assertTrue(pop.isFinishing());
        SystemStateUtils.finishOtherTriggerActivities(null);
        assertTrue(other.isFinishing());

        SystemStateUtils.logAdCheckFail("lds_lock_screen_key", "x", false, true);
        assertTrue(logged("lockscreen_ad: post_adshow_fail_x"));
        SystemStateUtils.logAdEvent("exit_main_page_key", "y");
        assertTrue(logged(": y"));

        assertTrue(SystemStateUtils.isCleanProcessDue());
        long now = System.currentTimeMillis();
        PreferenceHelper.getInstance().edit().putLong("sp_key_last_cleanprocess_time", now - 599000)
                .putLong("sp_key_last_optimzie_time", now - 601000).apply();
        assertFalse(SystemStateUtils.isCleanProcessDue());
        assertTrue(SystemStateUtils.isOptimizeDue());
    }
}
