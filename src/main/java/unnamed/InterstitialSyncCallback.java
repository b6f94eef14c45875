package unnamed;

import java.util.concurrent.CountDownLatch;

/**
 * Puts a loaded interstitial into the array, or nothing on failure, and releases the waiting
 * AdManager.fetchAdSync.
 */
public class InterstitialSyncCallback implements AdCallback2<InterstitialAdWrapper> {
    public final InterstitialAdWrapper[] result;
    public final CountDownLatch latch;

    public InterstitialSyncCallback(InterstitialAdWrapper[] result, CountDownLatch latch) {
        this.result = result;
        this.latch = latch;
    }

    @Override
    public void onSuccess(InterstitialAdWrapper ad) {
        // Written before countDown, so the thread returning from await sees the ad.
        result[0] = ad;
        latch.countDown();
    }

    @Override
    public void onFailed(int code, String message) {
        // result[0] stays null, which tells the waiter the load failed.
        latch.countDown();
    }
}
