package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import com.power.sjsdw8d64dh.R;
import com.talrobex.battery.business.settings.ResidentNotificationSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RamPushSwitchListenerTest {

    @Test
    public void switchFlipsRamPushAndItsIcon() {
        // A fresh cache puts the switch at its default, which is on.
        Prefs.sharedPrefsCache.clear();
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(ResidentNotificationSettingActivity.class).setup().get();
        ImageView switchView = activity.findViewById(R.id.iv_setting_switch);
        assertEquals(R.drawable.on, shadowOf(switchView.getDrawable()).getCreatedFromResId());

        // Each tap flips the stored setting and swaps the icon to match.
        switchView.performClick();
        assertFalse(NotificationSettings.isRamPushOpen());
        assertEquals(R.drawable.off, shadowOf(switchView.getDrawable()).getCreatedFromResId());

        switchView.performClick();
        assertTrue(NotificationSettings.isRamPushOpen());
        assertEquals(R.drawable.on, shadowOf(switchView.getDrawable()).getCreatedFromResId());
    }
}
