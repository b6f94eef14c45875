package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.ArrayAdapter;

import com.talrobex.function.appmanage.uninstall.BaseAppUninstallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TabSelectListenerTest {

    /**
     * Installs a package labelled with its own name, so list entries read as package names.
     */
    private static void install(String packageName, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = flags;
        info.applicationInfo.nonLocalizedLabel = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @SuppressWarnings("unchecked")
    private static boolean lists(BaseAppUninstallActivity activity, String name) {
        // A position of 0 or more means the adapter holds that label.
        return ((ArrayAdapter<String>) activity.appListView.getAdapter()).getPosition(name) >= 0;
    }

    @Test
    public void selectingTabFiltersAppsAndReportsTab() {
        // A user app and a FLAG_SYSTEM app: each must show on its own tab only.
        install("com.example.game", 0);
        install("com.example.settings", ApplicationInfo.FLAG_SYSTEM);
        BaseAppUninstallActivity activity = Robolectric.buildActivity(BaseAppUninstallActivity.class).setup().get();
        assertEquals(BaseAppUninstallActivity.TAB_USER, activity.currentTab);
        assertTrue(lists(activity, "com.example.game"));
        assertFalse(lists(activity, "com.example.settings"));

        // The second tab is the system tab.
        activity.tabLayout.getChildAt(1).performClick();
        assertEquals(BaseAppUninstallActivity.TAB_SYSTEM, activity.currentTab);
        assertFalse(lists(activity, "com.example.game"));
        assertTrue(lists(activity, "com.example.settings"));
    }

    @Test
    public void tabWithoutStringTagChangesNothing() {
        install("com.example.game", 0);
        BaseAppUninstallActivity activity = Robolectric.buildActivity(BaseAppUninstallActivity.class).setup().get();
        // A tab tagged with a non-String value, placed third.
        activity.tabLayout.addTab(activity.tabLayout.newTab("Other", 7));
        // Clicking it changes neither the current tab nor the list.
        activity.tabLayout.getChildAt(2).performClick();
        assertEquals(BaseAppUninstallActivity.TAB_USER, activity.currentTab);
        assertTrue(lists(activity, "com.example.game"));
    }
}
