package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

/** Shared set-up for the battery, pop-ad and start-up tests. */
final class BatteryTestSupport {
    /**
     * The suffix is appended to the package name to give the process name the code sees, e.g.
     * ":work".
     */
    static Application init(String processSuffix) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        // As start-up registers it once privacy is granted.
        app.registerActivityLifecycleCallbacks(ActivityStackManager.instance);
        // Preferences, started screens and the process name are kept for the process, so they
        // outlive a test's application.
        PreferenceHelper.getInstance().edit().clear().commit();
        set(AppUtils.class, "startedActivities", 0);
        set(AppUtils.class, "currentActivity", new WeakReference<Activity>(null));
        set(ProcessNameProvider.class, "processName", app.getPackageName() + processSuffix);
        // Config modules register once a process, taking their saved configs then.
        set(AdManager2.class, "registered", false);
        return app;
    }

    /** Undoes what start-up leaves in the process, so that the next test's application starts anew. */
    static void resetStartUp() throws Exception {
        // Each trigger's receiver is unregistered before the list is cleared. Clearing first would
        // leave those receivers registered with nothing left to reach them.
        Prefs.sharedPrefsCache.clear();
        for (GeneralAdConfig trigger : FeatureLauncher.triggers) {
            trigger.unregisterReceiver();
        }
        FeatureLauncher.triggers.clear();
        GeneralAdManager.popAd = GeneralAdManager.popBannerAd = GeneralAdManager.postAd = null;
        LocalPushScheduler.enabled = false;
        AppBootstrap.sdkInitialized = AppBootstrap.processInitialized = false;
        MidEndManager.Holder.INSTANCE.client = null;
        DaemonManager.getInstance().started = false;
        ModuleManager.instance = null;
        StatConfig.instance = null;
        CrashHandler.reporter = null;
        CrashHandler.reportPolicy = null;
        AdManager.Holder.INSTANCE.handler = null;
        PushManager.callback = null;
        set(ProcessNameProvider.class, "processName", null);
    }

    /**
     * Sets a static field, private ones included. The null target works only for static fields.
     */
    static void set(Class<?> type, String field, Object value) throws Exception {
        Field declared = type.getDeclaredField(field);
        declared.setAccessible(true);
        declared.set(null, value);
    }

    /** A sticky battery broadcast as the system sends it, delivered to the receivers. */
    static void sendBattery(int level, int plugged) {
        // Scale 100 makes the level a percentage. The temperature is in tenths of a degree: 325 is
        // 32.5.
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", level).putExtra("scale", 100).putExtra("plugged", plugged)
                .putExtra("temperature", 325).putExtra("health", BatteryManager.BATTERY_HEALTH_GOOD).putExtra("status", BatteryManager.BATTERY_STATUS_CHARGING).putExtra("voltage", 4000);
        // Sticky, so receivers registered later still get the last state. Idling delivers it to
        // those already registered on the main thread.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
