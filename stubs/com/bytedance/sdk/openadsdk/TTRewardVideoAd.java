package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Stand-in for the TT ad SDK's reward video (not served).
 */
public class TTRewardVideoAd extends TTVideoAd {
    TTRewardVideoAd() {
    }

    public void showRewardVideoAd(Activity activity) {
        play(true);
    }
}
