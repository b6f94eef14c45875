package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.da.business.middle.server.MidEndServer;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

// Instrumented, so that System.currentTimeMillis() in the mid-end follows Robolectric's clock.
@Config(instrumentedPackages = "unnamed.")
@RunWith(RobolectricTestRunner.class)
public class MidEndActivationTest {
    private MidEndServer server;

    @Before
    public void setUp() throws Exception {
        // Cleared so a mid-end record stored by another test is not restored here.
        Prefs.sharedPrefsCache.clear();
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        AppContextHolder.appInfo.channel = "ch_a";
        // Reset so the channel set above is read again rather than a cached one.
        ChannelCache.value = null;
        // Port 0 picks a free port, and both hosts point at it.
        server = new MidEndServer(0).start();
        pointAt("127.0.0.1:" + server.getPort());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void pointAt(String host) {
        Urls.setHosts(host, host);
    }

    /** No hosts set: every post fails at once, with no network involved. */
    private static void noServer() {
        Urls.primaryModule = Urls.secondaryModule = null;
    }

    @Test
    public void checkMatchLooksUpIpsActivatesAndPersists() throws Exception {
        AdConfig config = new AdConfig();
        MiddleEndRequest request = new MiddleEndRequest(config, null);
        // A fresh request is not ready until a check activates it.
        assertFalse(request.isReady());
        MatchChecker checker = new MatchChecker(config, request);

        // One check looks up both IPs, both loopback here, and activates under channel ch_a with
        // delivery platform 1.
        assertTrue(checker.checkMatch("_match", true));
        assertEquals("127.0.0.1", config.ipInfo.primaryIp);
        assertEquals("127.0.0.1", config.ipInfo.ipv6);
        assertEquals("ch_a", request.channelInfo.channel);
        assertTrue(request.channelInfo.activationTime > 0);
        assertEquals(1, request.deliveryPlatform);

        // A later start restores the stored record, and the new_user request carries the IPs.
        MiddleEndRequest restored = new MiddleEndRequest(config, null);
        assertTrue(restored.isReady());
        // The same jihuoTime shows the record was restored, not fetched again.
        assertEquals(request.channelInfo.jihuoTime, restored.channelInfo.jihuoTime);
        JSONObject params = restored.new NewUserCallback().buildParams();
        assertEquals("127.0.0.1", params.getString("ipv4"));
        assertEquals(1, params.getInt("delivery_platform"));
    }

    @Test
    public void checkFailsWithoutServerAndRefetchesOnlyTheMissingIp() {
        AdConfig config = new AdConfig();
        MiddleEndRequest request = new MiddleEndRequest(config, null);
        MatchChecker checker = new MatchChecker(config, request);
        // Set after construction, so the check itself fails: no IPv4, and invalid channel info.
        noServer();
        assertFalse(checker.checkMatch("_match", true));
        assertNull(config.ipInfo.primaryIp);
        assertFalse(request.channelInfo.isValid());

        // Only the IPv6 lookup answers: the check still fails, and the next one fetches the IPv4.
        Urls.secondaryModule = "http://127.0.0.1:" + server.getPort() + "/api/module";
        assertFalse(checker.checkMatch("_match", true));
        assertEquals("127.0.0.1", config.ipInfo.ipv6);
        pointAt("127.0.0.1:" + server.getPort());
        assertTrue(checker.checkMatch("_match", true));
        assertEquals("127.0.0.1", config.ipInfo.primaryIp);
        assertTrue(request.isReady());
    }

    @Test
    public void fetchesAreThrottledToOneCheckInTenMinutes() {
        AdConfig config = new AdConfig();
        MiddleEndRequest request = new MiddleEndRequest(config, null);
        MatchChecker checker = new MatchChecker(config, request);
        noServer();
        // This failed fetch opens the ten-minute window.
        assertFalse(checker.fetchMatch().isValid());

        pointAt("127.0.0.1:" + server.getPort());
        // At 9 minutes the fetch is still refused, though the server is now reachable. fetchMatch
        // and fetchActivation share the window.
        ShadowSystemClock.advanceBy(9, TimeUnit.MINUTES);
        assertFalse(checker.fetchActivation().isValid());
        // At 10 minutes the next fetch goes through and activates the request.
        ShadowSystemClock.advanceBy(1, TimeUnit.MINUTES);
        assertTrue(checker.fetchActivation().isValid());
        assertTrue(request.isReady());
    }

    @Test
    public void retryTimerChecksEveryTenSecondsUntilReady() {
        MiddleEndRequest request = new MiddleEndRequest(new AdConfig(), null);
        noServer();
        // The failed activation arms a retry on the main looper.
        assertFalse(new RequestExecutor(null, request).activate());
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
        assertFalse(request.isReady());

        pointAt("127.0.0.1:" + server.getPort());
        // The second retry succeeds, and after it nothing is left scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
        assertTrue(request.isReady());
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        assertEquals(0, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());
    }

    @Test
    public void retryTimerStopsAfterTwoMinutes() {
        MiddleEndRequest request = new MiddleEndRequest(new AdConfig(), null);
        noServer();
        assertFalse(new RequestExecutor(null, request).activate());
        // 130 s runs past the two-minute limit. The retries stop though the request never became
        // ready.
        shadowOf(Looper.getMainLooper()).idleFor(130, TimeUnit.SECONDS);
        assertFalse(request.isReady());
        assertEquals(0, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());
    }

    @Test
    public void changedChannelIsTakenOnlyWithAListener() throws Exception {
        // The device was activated under ch_a; reinstalled, the app now runs as ks_b.
        server.putConfig("push", "{\"channel\":\"ch_a\"}");
        // Activates under ch_a, so the server holds that record.
        new MatchChecker(new AdConfig(), new MiddleEndRequest(new AdConfig(), null)).checkMatch("_match", true);
        // Clearing the stored mid-end record forces a fetch, as after a reinstall.
        Prefs.getSharedPreferences("da.mid-end").edit().clear().commit();
        AppContextHolder.appInfo.channel = "ks_b";
        ChannelCache.value = null;
        // apply may run off the test thread, so the test waits on a latch for up to 10 s.
        final CountDownLatch applied = new CountDownLatch(1);
        final JSONObject[] served = new JSONObject[1];
        ConfigModules.register(new ConfigModule() {
            @Override
            public String getName() {
                return "push";
            }

            @Override
            public void apply(JSONObject config) {
                served[0] = config;
                applied.countDown();
            }
        });

        AdConfig config = new AdConfig();
        MiddleEndRequest unheard = new MiddleEndRequest(config, null);
        // The listener overrides nothing. Its presence alone decides whether the channel is taken.
        MiddleEndRequest heard = new MiddleEndRequest(config, new MiddleEndListener() {});
        assertEquals(2, unheard.deliveryPlatform);
        // Without a listener the check succeeds, but the app keeps ks_b.
        assertTrue(new MatchChecker(config, unheard).checkMatch("_match", true));
        assertEquals("ks_b", AppContextHolder.appInfo.channel);

        // With a listener the server's ch_a replaces ks_b. It is stored and logged, and the push
        // config is fetched and applied again.
        assertTrue(new MatchChecker(config, heard).checkMatch("_match", true));
        assertEquals("ch_a", AppContextHolder.appInfo.channel);
        assertEquals("ch_a", Analytics.getString("channel", "", "app"));
        assertTrue(ShadowLog.getLogsForTag("AdStatistics").stream().anyMatch(log -> log.msg.equals("change_channel: ch_a_to_ks_b")));
        assertTrue(applied.await(10, TimeUnit.SECONDS));
        assertEquals("ch_a", served[0].getString("channel"));
        assertEquals("ch_a", ConfigUpdater.instance.get("push").getString("channel"));
    }
}
