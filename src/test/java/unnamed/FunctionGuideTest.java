package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.Settings;

import com.power.sjsdw8d64dh.R;
import com.talrobex.battery.business.clean.CoolingDownActivity;
import com.talrobex.battery.business.clean.MemoryBoostActivity;
import com.talrobex.battery.business.clean.MessageBoxOpenActivity;
import com.talrobex.battery.business.result.FunctionGuideActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FunctionGuideTest {

    @Before
    public void setUp() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        // As start-up sets the clean SDK up, which the memory boost screen asks for its helper.
        CleanSdkInitializer.init();
        // The cooling screen animates for as long as it shows: frames run only when a test moves the clock.
        ShadowChoreographer.setPaused(true);
    }

    /**
     * A settings entry that makes the package manager report a handler for an intent.
     */
    static ResolveInfo resolveInfo(String name) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = name;
        return info;
    }

    /**
     * Opens the guide for the given type and presses its go button.
     */
    private FunctionGuideActivity clickGo(int type, boolean returnResult, boolean cleanGuide) {
        Intent intent = new Intent(AppContextHolder.context, FunctionGuideActivity.class)
                .putExtra(FunctionGuideActivity.EXTRA_GUIDE_TYPE, type)
                .putExtra(FunctionGuideActivity.EXTRA_RETURN_RESULT, returnResult)
                .putExtra("extra_clean_guide", cleanGuide);
        FunctionGuideActivity activity = Robolectric.buildActivity(FunctionGuideActivity.class, intent).setup().get();
        activity.findViewById(R.id.guide_go).performClick();
        return activity;
    }

    /** Checks that the guide opened the screen and closed; tells whether the screen came from the clean guide. */
    private boolean opened(FunctionGuideActivity guide, Class<? extends Activity> screen) {
        Intent started = shadowOf(guide).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertTrue(guide.isFinishing());
        // Also builds the opened screen from the guide's intent, so it must set up without
        // failing.
        Robolectric.buildActivity(screen, started).setup();
        return started.getBooleanExtra("extra_clean_guide", false);
    }

    @Test
    public void eachGuideOpensItsScreen() {
        // Types 10002 and 10003 pass the clean-guide flag on to their screens.
        assertTrue(opened(clickGo(10002, false, true), CoolingDownActivity.class));
        assertFalse(opened(clickGo(10002, false, false), CoolingDownActivity.class));
        assertTrue(opened(clickGo(10003, false, true), MemoryBoostActivity.class));
        assertFalse(opened(clickGo(10003, false, false), MemoryBoostActivity.class));
        // Type 10004 never passes the flag, even when the guide was given it.
        assertFalse(opened(clickGo(10004, false, true), MessageBoxOpenActivity.class));
    }

    @Test
    public void returningGuidesGiveTheirTypeBack() {
        // With returnResult set, the guide's type becomes the result code and no screen is
        // started.
        FunctionGuideActivity guide = clickGo(10004, true, false);
        assertEquals(10004, shadowOf(guide).getResultCode());
        assertNull(shadowOf(guide).getNextStartedActivity());
        // An unknown type such as 42 still finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(clickGo(42, false, false)).getResultCode());
    }

    @Test
    public void usageAccessGuideOpensTheSettingsWhenTheyExist() {
        // Nothing resolves the usage access intent yet, so a toast is shown instead.
        clickGo(10001, false, false);
        assertEquals("Unable to open the usage access settings", ShadowToast.getTextOfLatestToast());
        shadowOf(AppContextHolder.context.getPackageManager())
                .addResolveInfoForIntent(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), resolveInfo("UsageAccess"));
        // Once the settings screen resolves, it is started with FLAG_ACTIVITY_NEW_TASK.
        Intent started = shadowOf(clickGo(10001, false, false)).getNextStartedActivity();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, started.getAction());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
