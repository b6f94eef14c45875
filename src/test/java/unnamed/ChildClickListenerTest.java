package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.CleanNotificationManagerTest.sbn;

import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;

import com.talrobex.battery.business.settings.ResidentNotificationSettingActivity;
import com.talrobex.function.R;
import com.talrobex.function.messagebox.activity.BaseMessageListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ChildClickListenerTest {

    @Test
    public void clickRunsNotificationAndRemovesItUntilBoxIsEmpty() {
        // Clears cached prefs and the manager singleton so nothing carries over from another test.
        // Marking the first run as done skips the first-run whitelist work.
        Prefs.sharedPrefsCache.clear();
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        Analytics.putBoolean("key_is_first", false, null);
        CleanNotificationManager.instance = null;
        PendingIntent open = PendingIntent.getActivity(app, 0,
                new Intent(app, ResidentNotificationSettingActivity.class), PendingIntent.FLAG_IMMUTABLE);
        // Two com.a notifications that open the settings screen, and one com.b notification with
        // no content intent.
        CleanNotificationManagerTest.collect(sbn("com.a", 1, 100, open), sbn("com.a", 2, 200, open),
                sbn("com.b", 1, 50, null));
        BaseMessageListActivity activity = Robolectric.buildActivity(BaseMessageListActivity.class).setup().get();
        ExpandableListView list = activity.findViewById(R.id.msg_list);
        MessageBoxManager box = activity.messageManager;

        // The first click must land outside the fast-click interval, or it is swallowed.
        waitPastFastClick();
        assertTrue(click(list, 0, 0));
        assertEquals(ResidentNotificationSettingActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The handled notification leaves both the group's count and its child list, 2 down to 1.
        assertEquals(1, box.groups.get(0).count);
        assertEquals(1, box.children.get(0).size());
        // Handled, it stays out of the next refresh.
        CleanNotificationManager.getInstance().refreshAppList();
        // Three were collected, and the handled one does not come back, so 2 remain.
        assertEquals(2, CleanNotificationManager.getInstance().countNotifications());
        // A repeat within the interval is swallowed.
        assertTrue(click(list, 0, 0));
        assertEquals(1, box.children.get(0).size());

        waitPastFastClick();
        // Removing the last com.a child drops its group, which leaves com.b first.
        click(list, 0, 0);
        // Clears this click's started activity so the later null check sees only com.b's click.
        shadowOf(app).clearNextStartedActivities();
        assertEquals(1, box.getCount());
        assertEquals("com.b", box.groups.get(0).packageName);
        // The list stays visible while any group remains.
        assertEquals(View.VISIBLE, list.getVisibility());

        // com.b's notification has no contentIntent; it is removed all the same.
        waitPastFastClick();
        click(list, 0, 0);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0, box.getCount());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.msg_empty).getVisibility());
        // Once the box is empty, no notification remains posted.
        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    }

    /**
     * Assumes the fast-click interval is at most one second.
     */
    private static void waitPastFastClick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * The group is expanded first because a collapsed group's children have no flat list position.
     * Flat positions count the group headers, so group 0 child 0 is 1.
     */
    private static boolean click(ExpandableListView list, int group, int child) {
        list.expandGroup(group);
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        return list.performItemClick(null, flat, 0);
    }
}
