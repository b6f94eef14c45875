package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Stand-in for the TT ad SDK's full-screen video (not served).
 */
public class TTFullScreenVideoAd extends TTVideoAd {
    TTFullScreenVideoAd() {
    }

    public void showFullScreenVideoAd(Activity activity) {
        play(false);
    }
}
