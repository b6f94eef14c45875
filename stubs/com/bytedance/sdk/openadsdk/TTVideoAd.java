package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the TT ad SDK's video ads (not served). Showing draws nothing: the video counts as
 * shown and played to its end, and then closed, reported on the main thread.
 */
public abstract class TTVideoAd {
    private TTAdInteractionListener listener;

    TTVideoAd() {
    }

    public void setInteractionListener(TTAdInteractionListener listener) {
        this.listener = listener;
    }

    void play(boolean rewarded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            listener.onAdShow();
            listener.onVideoComplete();
            if (rewarded) {
                listener.onRewardVerify();
            }
            listener.onAdClose();
        });
    }
}
