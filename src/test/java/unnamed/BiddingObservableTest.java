package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class BiddingObservableTest {

    /**
     * Builds a slot from JSON, subscribes, drains the main looper and returns the first emitted
     * item, which is either an ad or an error object.
     */
    static Object bid(String adType, int sdk, String id) throws Exception {
        AdSlot2.AdSlotConfig slot = new AdSlot2.AdSlotConfig(
                new JSONObject().put("ad_type", adType).put("sdk", sdk).put("id", id));
        TestObserver<Object> observer = new TestObserver<>();
        new BiddingObservable(new AdRequest(RuntimeEnvironment.getApplication(), slot.slotInfo), adType, slot)
                .subscribe(observer);
        // Results are delivered through the main looper. Without idling, values() is still empty
        // and get(0) throws.
        shadowOf(Looper.getMainLooper()).idle();
        return observer.values().get(0);
    }

    /**
     * An event counts only when a message under the "AdStatistics" tag equals "hierarchy: " plus
     * the event exactly.
     */
    static boolean reported(String event) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AdStatistics");
        return logs.stream().anyMatch(item -> item.msg.equals("hierarchy: " + event));
    }

    @Test
    public void bidsThroughTheUnitsLoaderAndTagsTheAd() throws Exception {
        AdAd ad = (AdAd) bid("reward_video", AdLoaderProvider.SDK_BAIDU, "bd_unit");
        assertTrue(ad instanceof RewardVideoHolder);
        assertEquals("bd_unit", ad.slotInfo.id);
        // The event name joins the ad type, the short sdk name and the stage.
        assertTrue(reported("reward_video_bd_try_bidding"));
        assertTrue(bid("full_screen_video_ad", AdLoaderProvider.SDK_TT, "tt_unit") instanceof FullScreenVideoHolder);
        assertTrue(bid("feed", AdLoaderProvider.SDK_TT, "tt_unit") instanceof ExpressResponseAd);
    }

    @Test
    public void failuresComeAsItemsAndAreReported() throws Exception {
        // An empty unit id fails. The failure comes as an ordinary item, not onError, so get(0)
        // still finds it.
        assertTrue(bid("interstitial", AdLoaderProvider.SDK_TT, "") instanceof BiddingObservable.BiddingError);
        // The error code sits between "fail" and "bidding".
        assertTrue(reported("interstitial_tt_fail_40000_bidding"));
        assertEquals("unknown ad type: banner", ((AdError) bid("banner", AdLoaderProvider.SDK_TT, "tt_unit")).message);

        TestObserver<Object> observer = new TestObserver<>();
        // With a null request and slot, it emits an AdError item with code -1 instead of throwing.
        new BiddingObservable(null, "splash", null).subscribe(observer);
        assertEquals(-1, ((AdError) observer.values().get(0)).code);
    }
}
