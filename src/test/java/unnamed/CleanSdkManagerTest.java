package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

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
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The update stamp lives in the prefs file named after the package.
     */
    private final SharedPreferences preferences = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
    private int callbackRuns;

    @Before
    public void setUp() {
        AppContextHolder.init(app);
        // Static state survives between tests, so it is reset here. The callback counts how many
        // times init runs.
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
        CleanSdkManager.createClearHelper(app);
        // The second call reuses the finished init, so the callback runs once.
        assertEquals(1, callbackRuns);
        assertEquals("test", ClearSDKUtils.sSDKEnv);
        assertSame(app, ClearSDKUtils.sClearModule.context);
        assertNull(ClearSDKUtils.sClearModule.authorizationCode);
        // Init writes the stamp, which is within the last minute.
        assertTrue(System.currentTimeMillis() - preferences.getLong("last_update_stamp", 0) < 60_000);

        // No update server answers: the update fails quietly and fetches no rules.
        new SdkUpdateTask(app).run();
        assertFalse(new File(app.getFilesDir(), "clear_sdk_rules").exists());
    }

    @Test
    public void failedInitIsRetriedAndTheUpdateWaitsADay() {
        // A stamp of 5 is far in the past, so an update is due.
        preferences.edit().putLong("last_update_stamp", 5).apply();
        Callback<Void, Void> callback = CleanSdkManager.afterInitCallback;
        // With no callback, init throws after writing the stamp but before marking itself
        // initialized.
        CleanSdkManager.afterInitCallback = null;
        try {
            CleanSdkManager.init();
        } catch (NullPointerException expected) {
            assertFalse(CleanSdkManager.initialized);
        }
        long stamp = preferences.getLong("last_update_stamp", 0);
        assertTrue(stamp > 5);

        CleanSdkManager.afterInitCallback = callback;
        // updateChecked is reset so the retry checks the stamp again. Less than a day has passed,
        // so it keeps the stamp.
        CleanSdkManager.updateChecked = false;
        CleanSdkManager.init();
        assertEquals(1, callbackRuns);
        assertEquals(stamp, preferences.getLong("last_update_stamp", 0));
    }
}
