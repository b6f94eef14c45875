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
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import com.umeng.message.UmengPushAgent;
import com.umeng.message.entity.UMessage;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private Application app;

    private static class RecordingCallback extends PushCallbackImpl {
        int registerCode;
        String error;
        UMessage clicked;

        @Override
        public void onRegister(int code, String registerId) {
            registerCode = code;
        }

        @Override
        public void onError(int code, String message) {
            error = message;
        }

        @Override
        public void onMessageClick(UMessage msg) {
            clicked = msg;
            // Keeps the default click handling, which opens the page for the message.
            super.onMessageClick(msg);
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        // The manager is a singleton, so its context and rate limits would otherwise carry over
        // between tests.
        PushManager.Holder.INSTANCE.context = null;
        PushManager.Holder.INSTANCE.commandLimits.clear();
    }

    @Test
    public void pushServiceGetsIntentsOnceInstalledAndAThirdRegisterInASecondIsRefused() throws Exception {
        RecordingCallback callback = new RecordingCallback();
        AdManager.registerPush(app, "key", "secret", callback);
        // With no push service installed, register reports -2 and starts nothing.
        assertEquals(-2, callback.registerCode);
        assertFalse(AdManager.isMcsSupported(app));
        assertNull(shadowOf(app).getNextStartedService());

        installPushService();
        // Within one second, only two register commands of type 12289 go through. The third is
        // refused with api_call_too_frequently.
        for (int i = 0; i < 3; i++) {
            AdManager.registerPush(app, "key", "secret", callback);
        }
        Intent register = shadowOf(app).getNextStartedService();
        assertEquals("com.example.push", register.getPackage());
        assertEquals(12289, register.getIntExtra("type", 0));
        assertNotNull(shadowOf(app).getNextStartedService());
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals("api_call_too_frequently", callback.error);
        // A second later (the limit reads the wall clock) the window starts again.
        PushManager.Holder.INSTANCE.commandLimits.get(12289).lastTime -= 1001;
        AdManager.registerPush(app, "key", "secret", callback);
        assertNotNull(shadowOf(app).getNextStartedService());

        // isMcsSupported turns true only once the package is installed and its service resolves
        // MCS_ACTION.
        assertTrue(AdManager.isMcsSupported(app));
        AdManager.initPush(app, true);
        Intent message = new Intent(PushManager.MCS_ACTION).setPackage(app.getPackageName());
        assertEquals(PushMessageService.class.getName(), app.getPackageManager().resolveService(message, 0).serviceInfo.name);
        ServiceController<PushMessageService> service = Robolectric.buildService(PushMessageService.class).create();
        service.withIntent(new Intent(message).putExtra("messageID", "m2").putExtra("content", "hello")).startCommand(0, 1);
        // This intent has no message, so it only logs "no message in intent" and sends no
        // statistic.
        service.withIntent(message).startCommand(0, 2);
        // Waits for the queued statistics work before looking for started services.
        PushExecutor.EXECUTOR.submit(() -> { }).get();
        Intent statistics = shadowOf(app).getNextStartedService();
        assertEquals(12291, statistics.getIntExtra("type", 0));
        assertTrue(statistics.getStringArrayListExtra("list").get(0)
                .contains("\"messageID\":\"m2\",\"eventID\":\"receive\",\"content\":\"hello\""));
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(ShadowLog.getLogsForTag("PushLog").stream().anyMatch(log -> log.msg.equals("parseIntent--no message in intent")));
    }

    private void installPushService() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.push";
        info.versionCode = 1017;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName service = new ComponentName("com.example.push", "com.example.push.PushService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter(PushManager.MCS_ACTION));
    }

    @Test
    public void initAndRegisterSetUpChannelAliasAndClickForwarding() throws Exception {
        installPushService();
        RecordingCallback callback = new RecordingCallback();
        PushManager.init(callback);
        PushManager.register(callback);
        PushExecutor.EXECUTOR.submit(() -> { }).get();
        Intent register = shadowOf(app).getNextStartedService();
        // register takes its key and secret from the app's configuration, not from earlier calls.
        assertEquals("YOUR_PUSH_APP_KEY", register.getStringExtra("appKey"));
        assertEquals("YOUR_PUSH_APP_SECRET", register.getStringExtra("appSecret"));
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(ChannelCreator.CHANNEL_ID));
        // Init sets a user_id alias to the device's user id.
        assertEquals(DeviceIds.getUserId(), UmengPushAgent.getInstance(app).aliases.get("user_id"));

        UMessage msg = new UMessage();
        msg.afterOpen = "go_url";
        msg.url = "https://example.com/news";
        msg.extra = Collections.singletonMap("from", "push");
        // A go_url click reaches the callback, then opens the url with the extra map as JSON in
        // push_extra.
        UmengPushAgent.getInstance(app).onNotificationClicked(msg);
        assertSame(msg, callback.clicked);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("https://example.com/news", opened.getDataString());
        assertEquals("{\"from\":\"push\"}", opened.getStringExtra("push_extra"));
    }
}
