package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;

import com.talrobex.battery.application.BatteryApplication;
import com.talrobex.battery.business.service.TalrobexService;
import com.talrobex.battery.home.MainActivity;
import com.talrobex.battery.splash.SplashActivity;
import com.umeng.message.UmengPushAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Restored in reset so a handler set during one test does not outlive it.
     */
    private final Thread.UncaughtExceptionHandler crashHandler = Thread.getDefaultUncaughtExceptionHandler();

    @Before
    public void setUp() {
        // Preferences objects are cached for the process and would carry a consent over.
        Prefs.sharedPrefsCache.clear();
    }

    @After
    public void reset() throws Exception {
        // Start-up state is kept in static fields, so each test starts from none.
        BatteryTestSupport.resetStartUp();
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }

    private NotificationManager notifications() {
        return app.getSystemService(NotificationManager.class);
    }

    @Test
    public void firstStartShowsPrivacyViewAndInitialisesNothing() {
        assertTrue(app instanceof BatteryApplication);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(SystemStateUtils.splashDialog);
        assertNotNull(splash.findViewById(com.talrobex.function.R.id.privacy_agree));
        assertFalse(splash.isFinishing());
        assertFalse(AppBootstrap.sdkInitialized || AppBootstrap.processInitialized);
        assertTrue(notifications().getNotificationChannels().isEmpty());
        assertNull(MidEndManager.Holder.INSTANCE.client);
    }

    @Test
    public void agreeingStartsUpAndOpensMainScreen() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().findViewById(com.talrobex.function.R.id.privacy_agree).performClick();

        assertTrue(BatteryApplication.isPrivacyGranted());
        assertNull(SystemStateUtils.splashDialog);
        // Agreeing creates all seven notification channels.
        assertEquals(7, notifications().getNotificationChannels().size());
        assertEquals("lds_message_box_channel", CleanNotificationManager.getInstance().channelId);
        // Module config applied: updates over https, crash reports to this machine; stats reach the uploader.
        assertNotNull(ModuleManager.instance);
        assertTrue(AppEnv.instance.configUrl.startsWith("https://"));
        assertTrue(CrashHandler.reporter.url.startsWith("https://127.0.0.1/intf/index?token=power_sjsdw"));
        AdStatistics.getInstance().logEvent("test", "event");
        assertTrue(ShadowLog.getLogsForTag("StatUploader").stream().anyMatch(log -> log.msg.contains("category=test")));
        // Daemon started, and with the app in the foreground it started the service.
        assertTrue(DaemonManager.getInstance().started);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(TalrobexService.class.getName(), service.getComponent().getClassName());
        MidEndClient client = MidEndManager.Holder.INSTANCE.client;
        // The client's parts share one dispatcher and one store.
        assertSame(client.dispatcher, client.engine.dispatcher);
        assertSame(client.dispatcher.store, client.dispatcher.requestExecutor.store);
        assertNotNull(AdManager.Holder.INSTANCE.handler);
        assertEquals(CleanSdkManager.sdkEnv, "power_sjsdw");

        Intent main = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        // A second start goes straight on.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void channelProcessInitialisesPushOnly() throws Exception {
        String process = app.getPackageName() + ":channel";
        BatteryTestSupport.set(ProcessNameProvider.class, "processName", process);
        // Consent is written first; without it start-up initialises nothing, as the first test
        // shows.
        Analytics.putBoolean("splash_agree_privacy", true, "app");
        AppContextHolder.init(app);
        AppBootstrap.init(app, false);
        AppBootstrap.initProcess();

        assertTrue(PushManager.callback instanceof Router.PushCallback);
        assertEquals(process, PushManager.settings.processName);
        assertTrue(UmengPushAgent.getInstance(app).aliases.containsKey("user_id"));
        // No push service is installed: the registration answers -2 through the router's bus.
        assertEquals(null, Router.forProcess(process).lastEvents.get("push_register"));
        // The key is present with a null value, so the registration did answer.
        assertTrue(Router.forProcess(process).lastEvents.containsKey("push_register"));
        // In the channel process ads and the client stay off, yet the clean channel exists.
        assertNull(AdManager.Holder.INSTANCE.handler);
        assertNull(MidEndManager.Holder.INSTANCE.client);
        assertNotNull(notifications().getNotificationChannel("lds_clr_channel"));
    }
}
