package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.da.business.middle.server.MidEndServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private Activity activity;

    @Before
    public void setUp() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).get();
        AdManager.initConstants();
        // Both are process-wide, so each test starts uninitialized and with no pending events.
        ConfigLog.initialized = false;
        AdStatsReporter.Holder.INSTANCE.pendingEvents.clear();
    }

    /** Serves the ad config from the mid-end stand-in, as start-up asks for it, and waits for it. */
    private static void serve(String adConfig) throws Exception {
        // Port 0 takes any free port, which is read back below.
        MidEndServer server = new MidEndServer(0).start();
        server.putConfig("ad", adConfig);
        // Only the primary module address points at the local server.
        Urls.setHosts("127.0.0.1:" + server.getPort(), "");
        // Cleared so the wait below sees only the config this call loads.
        AdStatsReporter.Holder.INSTANCE.adConfig = null;
        AdManager2.loadConfig();
        // Polls every 20 ms for up to 500 rounds, about 10 s. If no config arrives, the test goes
        // on and fails on its own asserts.
        for (int i = 0; i < 500 && AdStatsReporter.Holder.INSTANCE.adConfig == null; i++) {
            Thread.sleep(20);
        }
        server.stop();
    }

    private static AdRequest request(Context context, String adType) {
        // No unit config: the request carries only source, type and id.
        AdRequest request = new AdRequest(context, null);
        request.adSource = "test";
        request.adType = adType;
        request.adId = ConfigLog.getAdId(adType);
        return request;
    }

    @Test
    public void initAdSdkSetsUpGroMoreThenLoadsWaitingAdsAndShields() throws Exception {
        // The shield list read below names this installed package, so the shield check should flag
        // it.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.cheat";
        shadowOf(activity.getPackageManager()).installPackage(info);
        Analytics.putString("com.talrobex.ad.shield.shieldadmanager.json", "[\"com.example.cheat\"]", null);
        ShieldAdManager shield = ShieldAdManager.INSTANCE;
        // Cleared so the wait below sees only this run's result.
        shield.result = null;
        AdManager.initAdSdk();
        assertEquals("YOUR_GROMORE_APP_ID", ServiceLocator.Holder.INSTANCE.config.appId);
        assertEquals(7875002876L, AdManager.contentConfig.contentId);

        final RewardVideoAdWrapper[] loaded = {null};
        AdManager.loadRewardAd(request(activity, "reward_video"), new AdCallback2<RewardVideoAdWrapper>() {
            @Override
            public void onSuccess(RewardVideoAdWrapper ad) {
                loaded[0] = ad;
            }
        });
        // The reward load waits for GroMore's config, which loads only when the main looper runs.
        assertNull(loaded[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(GMMediationAdSdk.configLoadSuccess());
        assertTrue(loaded[0].ad instanceof GMRewardAd);

        // The shield check finishes off this thread. The test waits up to 5 s on its lock, and
        // only while no result is in, so a notify that came before the wait is not missed.
        synchronized (shield.lock) {
            if (shield.result == null) {
                shield.lock.wait(5000);
            }
        }
        assertEquals("installed: com.example.cheat", shield.result.reason);
    }

    @Test
    public void preloadCachesPerTheServedConfigFetchWaitsAndFailuresAreReported() throws Exception {
        AdManager.initAdSdk();
        // GroMore's config loads on this thread, which the fetch holds: the fetch gives up.
        assertNull(AdManager.fetchAdSync("home", activity, "interstitial"));
        // Lets GroMore's config finish loading before anything is preloaded.
        shadowOf(Looper.getMainLooper()).idle();
        // Preloading on, with a cache_time of 60000.
        serve("{\"preload_enabled\":true,\"cache_time\":60000}");
        AdManager.preloadAd("home", "feed", activity, false);
        assertTrue(AdCache.Holder.INSTANCE.contains("feed"));
        assertTrue(AdManager.fetchAdSync("home", activity, "interstitial").ad != null);

        final String[] error = {null};
        // The application context is not an Activity, so the splash load fails at once.
        AdManager.loadSplashAd(request(RuntimeEnvironment.getApplication(), "splash"), new AdCallback2<SplashAdWrapper>() {
            @Override
            public void onFailed(int code, String message) {
                error[0] = message;
            }
        });
        assertEquals("context must be Activity", error[0]);

        // An empty id makes the fetch fail. The failure is queued as one pending event until
        // reported.
        ConfigLog.adIdMap.put("interstitial", "");
        assertNull(AdManager.fetchAdSync("home", activity, "interstitial"));
        assertEquals(1, AdStatsReporter.Holder.INSTANCE.pendingEvents.size());
        AdManager.reportPendingEvents();
        assertTrue(AdStatsReporter.Holder.INSTANCE.pendingEvents.isEmpty());
    }

    @Test
    public void zeroCpmShareIsTooHighPastTheServedThreshold() throws Exception {
        serve("{\"zero_cpm_threshold\":0.2}");
        // 10 zero-cpm shows out of 10 is not yet too high. 10 of 20 (0.5) is. 4 of 20 (0.2, the
        // threshold itself) is not.
        Analytics.putInt("sp_key_show_all_ad_time", 10, null);
        Analytics.putInt("sp_key_show_zero_cpm_ad_time", 10, null);
        assertFalse(AdManager.isZeroCpmTooHigh());
        Analytics.putInt("sp_key_show_all_ad_time", 20, null);
        assertTrue(AdManager.isZeroCpmTooHigh());
        Analytics.putInt("sp_key_show_zero_cpm_ad_time", 4, null);
        assertFalse(AdManager.isZeroCpmTooHigh());
    }

    @Test
    public void splashAdLayoutSizesFromTheScreen() {
        // The default screen is 320 x 470 px: 30% of 320 wide, 16:9 high.
        SplashAdLayout layout = SplashAdLayout.Holder.instance;
        // 96 = 320 × 0.3. 171 is 96 × 16 / 9 = 170.7, rounded.
        assertEquals(96, layout.adWidth);
        assertEquals(171, layout.adHeight);
        assertEquals(6, layout.paddingPx);
    }
}
