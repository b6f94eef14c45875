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
import android.os.BatteryManager;
import android.os.Looper;

import com.da.business.middle.server.MidEndServer;
import com.talrobex.battery.splash.SplashActivity;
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
    /**
     * The brace is left open so each test can close it, or add fields before closing it. The
     * levels are 20 and 15.
     */
    private static final String POP_AD_CONFIG = "{\"all_max_pop_times\":1,\"low_power_level\":[{\"power\":20},{\"power\":15}],"
            + "\"low_power_key\":{\"show_banner\":true},\"power_connected_key\":{\"show_banner\":true}";
    private Application app;
    private MidEndServer server;
    /**
     * Taken when the test object is built, so tearDown can restore whatever handler start-up
     * installs.
     */
    private final Thread.UncaughtExceptionHandler crashHandler = Thread.getDefaultUncaughtExceptionHandler();
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = BatteryTestSupport.init("");
        server = new MidEndServer(0).start();
        // The app reads its host from app.host, so its config requests reach this local server.
        System.setProperty("app.host", "127.0.0.1:" + server.getPort());
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> screen : screens) {
            screen.close();
        }
        server.stop();
        System.clearProperty("app.host");
        // Lets the next test run start-up again.
        BatteryTestSupport.resetStartUp();
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }

    /**
     * Starts the app with the pop-ad config on the stand-in and agrees; waits until the triggers
     * have taken the served config and the general ads have loaded.
     */
    private void start(String popAdConfig) throws Exception {
        server.putConfig("pop_ad", popAdConfig);
        // Start-up registers the activity stack itself.
        app.unregisterActivityLifecycleCallbacks(ActivityStackManager.instance);
        open(SplashActivity.class, null).findViewById(com.talrobex.function.R.id.privacy_agree).performClick();
        long deadline = System.currentTimeMillis() + 10000;
        // Polls for up to 10 s, idling the main looper between sleeps. The ad and the served
        // config arrive from other threads.
        while (System.currentTimeMillis() < deadline && (GeneralAdManager.popAd == null || !servedTriggers())) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Drops whatever start-up launched, so nextTrigger sees only trigger pages.
        shadowOf(app).clearNextStartedActivities();
    }

    private static boolean servedTriggers() {
        // Holds the same lock as the code that swaps in the served triggers.
        synchronized (FeatureLauncher.class) {
            // needShowBanner turns true only once the served show_banner config is applied.
            return FeatureLauncher.triggers.get(1).needShowBanner;
        }
    }

    private Activity open(Class<? extends Activity> type, Intent intent) {
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        // Kept so tearDown closes every screen, even when an assert fails.
        screens.add(screen);
        return screen.get();
    }

    private Intent nextTrigger(Class<?> page, String triggerAndPopType) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(page.getName(), started.getComponent().getClassName());
        // Compares trigger type and pop type as one string, e.g. "low_power_key" + 8 gives
        // "low_power_key8".
        assertEquals(triggerAndPopType, started.getStringExtra("extra_trigger_type")
                + started.getIntExtra(BaseGeneralPopAdActivity.EXTRA_POP_TYPE, 0));
        return started;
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
    public void startedAppPopsTheLoadedAdAtServedLevelsAndOnPlugInWithinTheDailyLimit() throws Exception {
        // As an earlier start saved it, the ad config enables preloading; start-up preloads only what
        // loads from the application context.
        ConfigUpdater.instance.save("ad", new JSONObject("{\"preload_enabled\":true,\"cache_enabled\":true,\"cache_time\":600000}"));
        AdCache.Holder.INSTANCE.put(null, null, "feed");
        start(POP_AD_CONFIG + "}");
        assertTrue(AdCache.Holder.INSTANCE.contains("feed"));
        assertTrue(ShadowLog.getLogsForTag("gromore").stream().noneMatch(item -> item.msg.contains("context must be Activity")));
        // Old strategy: while the app is in use, plugging in skips the pop.
        powerConnected();
        assertNothingStarted();
        // An empty task finishes only after the tasks queued before it, so the skip event has been
        // logged.
        ThreadHelper.executor.submit(() -> { }).get();
        assertTrue(logged("charge_ad: tankuang_skip"));
        // Closing the splash screen leaves the app out of use, so low-power pops can start.
        screens.get(0).close();

        // 21 is above the highest level of 20, so nothing pops. Reaching 20 pops.
        BatteryTestSupport.sendBattery(21, 0);
        assertNothingStarted();
        BatteryTestSupport.sendBattery(20, 0);
        open(BaseGeneralPopAdActivity.class, nextTrigger(BaseGeneralPopAdActivity.class, "low_power_key8"));
        assertTrue(GeneralAdManager.popAd.shown);
        assertTrue(logged("low_battery_ad: tankuang_try_show"));
        screens.get(1).close();
        // A repeat of 20 and a drop to 19 cross no new level. At 15 the phone is plugged in on AC,
        // so none of these pops.
        BatteryTestSupport.sendBattery(20, 0);
        BatteryTestSupport.sendBattery(19, 0);
        BatteryTestSupport.sendBattery(15, BatteryManager.BATTERY_PLUGGED_AC);
        assertNothingStarted();

        powerConnected();
        nextTrigger(BaseGeneralPopAdActivity.class, "power_connected_key7");
        assertEquals(4, FeatureLauncher.triggers.get(1).popTriggers.size());
        powerConnected();
        // A second plug-in the same day starts nothing.
        assertNothingStarted();
    }

    @Test
    public void newStrategyPopsWhileInUseOnlyWhenResumedAndThePostPageShowsThePostAd() throws Exception {
        start(POP_AD_CONFIG + ",\"new_pop_strategy\":true}");
        GeneralAdConfig trigger = FeatureLauncher.triggers.get(1);
        // Under the new strategy, a paused trigger skips the plug-in, and a resumed one pops while
        // the app is in use.
        trigger.onPause();
        powerConnected();
        assertNothingStarted();
        trigger.onResume();
        powerConnected();
        nextTrigger(BaseGeneralPopAdActivity.class, "power_connected_key7");

        // show_post sends the trigger to the post page with pop type 0.
        new WatchAppEnterTrigger(new JSONObject("{\"show_post\":true}")).scheduleTrigger();
        open(BaseGeneralPostActivity.class, nextTrigger(BaseGeneralPostActivity.class, "watch_app_enter_key0"));
        assertTrue(GeneralAdManager.postAd.shown);
    }

    @Test
    public void triggerPagesConditionsAndEvents() throws Exception {
        assertFalse(SystemStateUtils.isInGeneralAdPage());
        Intent intent = new Intent(app, BaseGeneralPopAdActivity.class).putExtra("extra_trigger_type", "home_key");
        Activity pop = open(BaseGeneralPopAdActivity.class, intent);
        assertTrue(SystemStateUtils.isInGeneralAdPage() && SystemStateUtils.isTriggerActivity());
        assertFalse(new HasPopCondition(false).isConditionMet());
        assertFalse(new NoNetworkCondition(false).isConditionMet());
        // With no active network, the no-network condition holds.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertTrue(new NoNetworkCondition(false).isConditionMet());

        // Opening a second trigger page finishes the first. finishOtherTriggerActivities(null)
        // then finishes the rest.
        Activity other = open(BaseGeneralPopAdActivity.class, intent);
        assertTrue(pop.isFinishing());
        SystemStateUtils.finishOtherTriggerActivities(null);
        assertTrue(other.isFinishing());

        SystemStateUtils.logAdCheckFail("lds_lock_screen_key", "x", false, true);
        assertTrue(logged("lockscreen_ad: post_adshow_fail_x"));
        SystemStateUtils.logAdEvent("exit_main_page_key", "y");
        // This key carries no event prefix, so the logged message starts with ": ".
        assertTrue(logged(": y"));

        assertTrue(SystemStateUtils.isCleanProcessDue());
        long now = System.currentTimeMillis();
        // The times straddle ten minutes: a clean 599 s ago is not yet due, and an optimize 601 s
        // ago is due.
        PreferenceHelper.getInstance().edit().putLong("sp_key_last_cleanprocess_time", now - 599000)
                .putLong("sp_key_last_optimzie_time", now - 601000).apply();
        assertFalse(SystemStateUtils.isCleanProcessDue());
        assertTrue(SystemStateUtils.isOptimizeDue());
    }
}
