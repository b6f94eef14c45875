package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CleanSdkManagerTest {
    private Application app;
    private SharedPreferences preferences;
    private int callbackRuns;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        preferences = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
        CleanSdkManager.initialized = false;
        CleanSdkManager.updateChecked = false;
        // As CleanSdkInitializer sets them at start-up.
        CleanSdkManager.sdkEnv = "test";
        CleanSdkManager.afterInitCallback = param -> {
            callbackRuns++;
            return null;
        };
    }

    @Test
    public void createClearHelperInitsOnceAndStartsTheDailyUpdate() {
        assertNotNull(CleanSdkManager.createClearHelper(app));
        assertEquals("test", ClearSDKUtils.sSDKEnv);
        assertSame(app, ClearSDKUtils.sClearModule.context);
        assertNull(ClearSDKUtils.sClearModule.authorizationCode);
        long stamp = preferences.getLong("last_update_stamp", 0);
        assertTrue(System.currentTimeMillis() - stamp < 60_000);

        CleanSdkManager.createClearHelper(app);
        assertEquals(1, callbackRuns);

        // No update server answers: the update fails quietly and fetches no rules.
        new SdkUpdateTask(app).run();
        assertFalse(new File(app.getFilesDir(), "clear_sdk_rules").exists());
    }

    @Test
    public void failedInitIsRetriedAndTheUpdateWaitsADay() {
        preferences.edit().putLong("last_update_stamp", 5).apply();
        CleanSdkManager.afterInitCallback = null;
        try {
            CleanSdkManager.init();
            fail();
        } catch (NullPointerException expected) {
            assertFalse(CleanSdkManager.initialized);
        }
        long stamp = preferences.getLong("last_update_stamp", 0);
        assertTrue(stamp > 5);

        CleanSdkManager.afterInitCallback = param -> {
            callbackRuns++;
            return null;
        };
        CleanSdkManager.updateChecked = false;
        CleanSdkManager.init();
        assertTrue(CleanSdkManager.initialized);
        assertEquals(1, callbackRuns);
        assertEquals(stamp, preferences.getLong("last_update_stamp", 0));
    }
}
