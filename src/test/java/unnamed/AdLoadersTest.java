package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings({"unchecked", "rawtypes"})
public class AdLoadersTest {

    /** Keeps what a loader answers: the ad, or the failure code. */
    static class Answer implements AdCallback2 {
        AdAd ad;
        /**
         * Boxed, so null shows that onFailed was never called.
         */
        Integer code;

        @Override
        public void onSuccess(AdAd ad) {
            this.ad = ad;
        }

        @Override
        public void onFailed(int code, String message) {
            this.code = code;
        }
    }

    // Every request in these tests carries a cpm of 7 and an interstitial type and slot, whatever
    // format it is loaded as.
    static AdRequest request(int sdk, String id, String group) {
        AdTypeConfig unit = new AdTypeConfig(sdk, id);
        unit.cpm = 7;
        unit.adGroup = group;
        AdRequest request = new AdRequest(RuntimeEnvironment.getApplication(), unit);
        request.adType = request.adSlot = "interstitial";
        return request;
    }

    static Answer[] loadEachFormat(int sdk, String id) {
        AdLoader loader = new AdLoaderProvider().getLoader(sdk);
        // One answer per format, in load order: splash, interstitial, full-screen video, reward
        // video, stream, native.
        Answer[] answers = {new Answer(), new Answer(), new Answer(), new Answer(), new Answer(), new Answer()};
        loader.loadSplash(request(sdk, id, "g"), answers[0]);
        loader.loadInterstitial(request(sdk, id, "g"), answers[1]);
        loader.loadFullScreenVideo(request(sdk, id, "g"), answers[2]);
        loader.loadRewardVideo(request(sdk, id, "g"), answers[3]);
        loader.loadStream(request(sdk, id, "g"), answers[4]);
        loader.loadNative(request(sdk, id, "g"), answers[5]);
        // Runs the main-thread tasks the loaders posted, so every answer is in before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return answers;
    }

    static String types(Answer[] answers) {
        StringBuilder types = new StringBuilder();
        for (Answer answer : answers) {
            // Each answer prints as "<class> <mark>" or "error <code>" followed by ", ", so the
            // expected strings end with a trailing separator.
            types.append(answer.ad == null ? "error " + answer.code : answer.ad.getClass().getSimpleName() + " " + answer.ad.mark).append(", ");
        }
        return types.toString();
    }

    @Test
    public void eachNetworkLoadsEachFormatIntoItsWrapper() {
        assertEquals("SplashHolder tt, InterstitialHolder tt, FullScreenVideoHolder tt, RewardVideoHolder tt, "
                + "TtFeedResult tt, ExpressResponseAd tt, ", types(loadEachFormat(AdLoaderProvider.SDK_TT, "tt_unit")));
        assertEquals("SplashHolder bd, InterstitialHolder bd, FullScreenVideoHolder bd, RewardVideoHolder bd, "
                + "error -1, ExpressResponseAd bd, ", types(loadEachFormat(AdLoaderProvider.SDK_BAIDU, "bd_unit")));
        // Loads that don't bid record the unit's configured price.
        assertEquals(7, (int) AdCacheCallback.prices.get("g"));
    }

    @Test
    public void failedLoadsAreAnsweredAndQueuedForReport() {
        // Taken before the loads because the pending queue belongs to the process and may hold
        // earlier events. The 11 below is six TT failures plus five of Baidu's six.
        int before = AdStatsReporter.Holder.INSTANCE.pendingEvents.size();
        // With an empty unit id every load fails.
        assertEquals("error 40000, error 40000, error 40000, error 40000, error 40000, error 40000, ",
                types(loadEachFormat(AdLoaderProvider.SDK_TT, "")));
        assertEquals("error -1, error 40000, error -1, error -1, error -1, error 40000, ",
                types(loadEachFormat(AdLoaderProvider.SDK_BAIDU, "")));
        // Every failure is reported but Baidu's unsupported stream.
        assertEquals(before + 11, AdStatsReporter.Holder.INSTANCE.pendingEvents.size());
    }
}
