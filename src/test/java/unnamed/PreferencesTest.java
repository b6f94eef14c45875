package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
    private Context context;

    @Before
    public void setUp() {
        // These caches are static. Clearing them stops a test from reading files bound to an
        // earlier test's application.
        Prefs.sharedPrefsCache.clear();
        SharedPrefStore.instances.clear();
        context = RuntimeEnvironment.getApplication();
        AppContextHolder.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void prefsKeepValuesPerFileAndDefaultFile() {
        Prefs.putSharedString("sp_middleend_info", "{}", "da.mid-end");
        assertEquals("{}", context.getSharedPreferences("da.mid-end", Context.MODE_PRIVATE).getString("sp_middleend_info", null));
        // A null file name does not read da.mid-end, so the default comes back.
        assertEquals("none", Prefs.getSharedString("sp_middleend_info", "none", null));
        // An empty file name writes to the package's default preferences file.
        Prefs.putSharedString("k", "v", "");
        assertEquals("v", context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).getString("k", null));
    }

    @Test
    public void sharedPrefStoreIsOnePerFileAndWritesThrough() {
        SharedPrefStore store = SharedPrefStore.getInstance("local");
        // One store per file name.
        assertSame(store, SharedPrefStore.getInstance("local"));
        store.setInt("count", 3);
        store.setString("name", "a");
        SharedPreferences file = context.getSharedPreferences("local", Context.MODE_PRIVATE);
        // Writes go straight to the underlying preferences file.
        assertEquals(3, file.getInt("count", 0));
        assertEquals("a", store.getString("name", null));
        assertTrue(store.contains("count"));
    }

    @Test
    public void intelligentSleepDefaultsOnAndReadsSwitch() {
        // Clearing the singleton makes getInstance read the preference again. With no stored
        // switch, it is on.
        IntelligentSleepSetting.instance = null;
        assertTrue(IntelligentSleepSetting.getInstance().enabled);
        // commit, not apply, so the write is done before the next read.
        PreferenceHelper.getInstance().edit().putBoolean("preference_intelligentsleep_switch", false).commit();
        IntelligentSleepSetting.instance = null;
        assertFalse(IntelligentSleepSetting.getInstance().enabled);
    }
}
