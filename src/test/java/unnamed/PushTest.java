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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
            super.onMessageClick(msg);
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        PushManager.Holder.INSTANCE.context = null;
        PushManager.Holder.INSTANCE.commandLimits.clear();
    }

    @Test
    public void pushServiceGetsIntentsOnceInstalledAndAThirdRegisterInASecondIsRefused() throws Exception {
        RecordingCallback callback = new RecordingCallback();
        AdManager.registerPush(app, "key", "secret", callback);
        assertEquals(-2, callback.registerCode);
        assertFalse(AdManager.isMcsSupported(app));
        assertNull(shadowOf(app).getNextStartedService());

        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.push";
        info.versionCode = 1017;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName service = new ComponentName("com.example.push", "com.example.push.PushService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter(PushManager.MCS_ACTION));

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

        assertTrue(AdManager.isMcsSupported(app));
        assertTrue(AdManager.sendStatistics(app, Collections.singletonList(new StatMessage("m1", "t1", "click"))));
        Intent statistics = shadowOf(app).getNextStartedService();
        assertEquals(12291, statistics.getIntExtra("type", 0));
        assertTrue(statistics.getStringArrayListExtra("list").get(0).contains("\"messageID\":\"m1\""));

        final StatMessage[] parsed = {null};
        AdManager.handlePushIntent(app, new Intent().putExtra("messageID", "m2").putExtra("content", "hello"),
                (context, message) -> parsed[0] = message);
        PushExecutor.EXECUTOR.submit(() -> { }).get();
        assertEquals("hello", parsed[0].content);
    }

    @Test
    public void initAndRegisterSetUpChannelAliasAndClickForwarding() throws Exception {
        RecordingCallback callback = new RecordingCallback();
        PushManager.init(callback);
        PushManager.register(callback);
        PushExecutor.EXECUTOR.submit(() -> { }).get();
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(ChannelCreator.CHANNEL_ID));
        assertEquals(DeviceIds.getUserId(), UmengPushAgent.getInstance(app).aliases.get("user_id"));

        UMessage msg = new UMessage();
        msg.afterOpen = "go_url";
        msg.url = "https://example.com/news";
        msg.extra = Collections.singletonMap("from", "push");
        UmengPushAgent.getInstance(app).onNotificationClicked(msg);
        assertSame(msg, callback.clicked);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("https://example.com/news", opened.getDataString());
        assertEquals("{\"from\":\"push\"}", opened.getStringExtra("push_extra"));
    }
}
