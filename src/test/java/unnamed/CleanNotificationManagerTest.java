package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talrobex.function.R;
import com.talrobex.function.messagebox.activity.BaseMessageListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPausedLooper;

import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class CleanNotificationManagerTest {
    private Application app;
    private ShadowNotificationManager posted;

    @Before
    public void setUp() {
        // Clears the prefs cache and the static manager and config, so each test starts without
        // saved state.
        Prefs.sharedPrefsCache.clear();
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        posted = shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE));
        CleanNotificationManager.instance = null;
        PushConfigManager.config = null;
    }

    static StatusBarNotification sbn(String pkg, int id, long postTime, PendingIntent intent) {
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "c")
                .setContentTitle(pkg + id).setContentIntent(intent).build();
        // The tag is null, so the package and id identify the notification. postTime sets the
        // order.
        return new StatusBarNotification(pkg, pkg, id, null, 0, 0, notification, Process.myUserHandle(), null, postTime);
    }

    /** Shows the notifications in the status bar and connects the message box's listener service. */
    static CleanNotificationManager collect(StatusBarNotification... notifications) {
        CleanNotificationManager manager = CleanNotificationManager.getInstance();
        manager.setChannelAndIcons("lds_message_box_channel", android.R.drawable.sym_def_app_icon, android.R.drawable.sym_def_app_icon);
        MessageBoxService service = Robolectric.setupService(MessageBoxService.class);
        for (StatusBarNotification sbn : notifications) {
            shadowOf(service).addActiveNotification(sbn);
        }
        // Collection happens when the listener connects, so it is called directly here.
        service.onListenerConnected();
        // Collected, they leave the status bar.
        assertEquals(0, service.getActiveNotifications().length);
        return manager;
    }

    @Test
    public void summaryCountsGroupsShowsThreeIconsAndOpensMessageList() {
        Analytics.putBoolean("key_is_first", false, null);
        // Six are posted, but the later com.a id 1 replaces the earlier one: 5 remain, 2 of them
        // in com.a.
        CleanNotificationManager manager = collect(sbn("com.a", 1, 100, null), sbn("com.b", 1, 200, null),
                sbn("com.a", 2, 300, null), sbn("com.c", 1, 400, null), sbn("com.d", 1, 500, null),
                sbn("com.a", 1, 600, null));
        // The second com.a id 1 replaced the first and went to the front.
        assertEquals(5, manager.countNotifications());
        assertEquals("com.a", manager.appInfos.get(0).packageName);
        assertEquals(2, manager.appInfos.get(0).count);
        // A group's newest notification comes first.
        assertEquals(600, manager.groupedNotifications.get(0).get(0).getPostTime());

        Notification summary = posted.getNotification(65296);
        View view = summary.contentView.apply(app, new FrameLayout(app));
        String desc = ((TextView) view.findViewById(R.id.tv_msg_desc)).getText().toString();
        // The description starts with the total count.
        assertTrue(desc, desc.startsWith("5 "));
        // Three app icons plus one further child.
        assertEquals(3 + 1, ((ViewGroup) view.findViewById(R.id.ll_app)).getChildCount());

        Intent opens = shadowOf(summary.contentIntent).getSavedIntent();
        BaseMessageListActivity screen = Robolectric.buildActivity(BaseMessageListActivity.class, opens).setup().get();
        // Four groups: com.a, com.b, com.c, com.d.
        assertEquals(4, screen.messageManager.getCount());
        manager.addNotification(sbn("com.e", 1, 700, null));
        manager.refreshAppList();
        // The open list refreshes, with the newest group first.
        assertEquals("com.e", screen.messageManager.groups.get(0).packageName);
    }

    @Test
    public void savedWhitelistAndReservedIdsAreNotCleanable() {
        Analytics.putBoolean("key_is_first", false, null);
        // A whitelist saved earlier is loaded by initNotifications and takes the place of
        // first-run setup.
        Analytics.putMap("msg_box_white", Collections.singletonMap("com.white", "com.white"));
        CleanNotificationManager manager = CleanNotificationManager.getInstance();
        // Nothing is counted before initNotifications.
        assertEquals(0, manager.countNotifications());
        manager.initNotifications();
        assertEquals(Collections.singletonMap("com.white", "com.white"), manager.whiteList);

        assertTrue(manager.isCleanable(sbn("com.a", 1, 1, null)));
        assertFalse(manager.isCleanable(sbn("com.white", 1, 1, null)));
        // Ids of Short.MAX_VALUE and Integer.MAX_VALUE are never cleanable.
        assertFalse(manager.isCleanable(sbn("com.a", Short.MAX_VALUE, 1, null)));
        assertFalse(manager.isCleanable(sbn("com.a", Integer.MAX_VALUE, 1, null)));
        StatusBarNotification ongoing = sbn("com.a", 2, 1, null);
        ongoing.getNotification().flags |= Notification.FLAG_ONGOING_EVENT;
        assertFalse(manager.isCleanable(ongoing));

        // Nothing collected: no summary.
        manager.refreshAppList();
        assertTrue(posted.getAllNotifications().isEmpty());
    }

    @Test
    public void firstRunWhitelistsFixedAndLaunchableSystemAppsAndSavesThem() throws Exception {
        // Telephony is on so the messaging entry can be whitelisted.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        install("com.android.mms", true, true);
        install("com.sys.launchable", true, true);
        install("com.sys.hidden", true, false);
        install("com.user.app", false, true);
        // The background task saves the map last; the change notice reaches the main looper.
        CountDownLatch saving = new CountDownLatch(1);
        SharedPreferences.OnSharedPreferenceChangeListener listener = (preferences, key) -> {
            if ("msg_box_white".equals(key)) {
                saving.countDown();
            }
        };
        Prefs.getSharedPreferences(null).registerOnSharedPreferenceChangeListener(listener);
        CleanNotificationManager manager = CleanNotificationManager.getInstance();
        manager.initNotifications();
        // The flag and the app's own package are set before initNotifications returns. The rest
        // arrives from the background task.
        assertFalse(Analytics.getBoolean("key_is_first", true));
        assertTrue(manager.whiteList.containsKey(app.getPackageName()));
        ShadowPausedLooper main = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        // Keeps the main looper moving until the save notice arrives. The 30-second deadline stops
        // the test from hanging if it never does.
        long deadline = System.nanoTime() + 30_000_000_000L;
        while (saving.getCount() > 0 && System.nanoTime() < deadline) {
            main.poll(0);
            main.idle();
        }
        Prefs.getSharedPreferences(null).unregisterOnSharedPreferenceChangeListener(listener);
        HashMap<String, String> saved = Analytics.getMap("msg_box_white");
        assertEquals(manager.whiteList, saved);
        assertTrue(saved.containsKey("com.sys.launchable"));
        // The fixed com.android.mms.service entry is saved as well.
        assertTrue(saved.containsKey("com.android.mms.service"));
        // Non-launchable system apps and user apps are left out.
        assertFalse(saved.containsKey("com.sys.hidden"));
        assertFalse(saved.containsKey("com.user.app"));
    }

    private void install(String pkg, boolean system, boolean launchable) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(app.getPackageManager()).installPackage(info);
        if (launchable) {
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            // The activity must be registered before a filter can be added to it.
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
        }
    }
}
