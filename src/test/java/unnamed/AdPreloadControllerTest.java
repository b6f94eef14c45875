package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdPreloadControllerTest {
    /**
     * JUnit makes a new instance per test, so the close count starts at 0 in each.
     */
    int closes;

    AdPreloadController controller(String placement) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdPreloadController controller = new AdPreloadController(activity, "trace", placement, "scene");
        controller.setCallback(() -> closes++);
        return controller;
    }

    @Test
    public void showsRewardVideoThenTheSecondAdAndReportsTheEnd() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // "reward_video" in res/raw/ad_slots.json: a Baidu reward video, then a TT full-screen video.
        AdPreloadController controller = controller("reward_video");
        // Runs only the first posted task. The first ad is in after it, the second not yet.
        looper.runOneTask();
        AdAd reward = controller.firstAd;
        assertTrue(reward instanceof RewardVideoHolder);
        assertNull(controller.secondAd);

        controller.showCachedAds();
        assertEquals(1, controller.showingCount);
        looper.idle();
        // The second ad arrived while the reward video played; it waits for its close.
        assertTrue(((RewardVideoHolder) reward).rewarded);
        assertNotNull(controller.secondAd);
        assertEquals(0, controller.showingCount);
        assertEquals(0, closes);

        // Advances the looper clock 200 ms to run the delayed tasks, then runs what they posted.
        looper.idleFor(Duration.ofMillis(200));
        looper.idle();
        assertNull(controller.secondAd);
        assertEquals(0, controller.showingCount);
        assertEquals(1, closes);
    }

    @Test
    public void destroyedBeforeTheSecondAdShowsNothingMore() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        AdPreloadController controller = controller("reward_video");
        looper.runOneTask();
        controller.showCachedAds();
        looper.idle();
        // Destroyed while the second ad waits. Even 2 s of looper time must bring no close
        // callback.
        controller.destroy();
        looper.idleFor(Duration.ofSeconds(2));
        assertEquals(0, closes);
    }

    @Test
    public void nothingLoadedClosesAtOnce() {
        // A placement with no ads closes as soon as it is shown, without running the looper.
        AdPreloadController controller = controller("default");
        controller.showCachedAds();
        assertEquals(1, closes);
    }
}
