package com.baidu.mobads.sdk.api;

import android.content.Context;

/**
 * Stand-in for the Baidu ad SDK's reward video (not served). Showing draws nothing: the video
 * counts as shown, played to its end, rewarded and closed, reported on the main thread.
 */
public class RewardVideoAd extends BaiduAd {
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String adId, RewardVideoAdListener listener) {
        super(adId);
        this.listener = listener;
    }

    public void show() {
        handler.post(() -> {
            listener.onAdShow();
            listener.playCompletion();
            listener.onRewardVerify(true);
            listener.onAdClose(1f);
        });
    }

    @Override
    void onLoaded() {
        listener.onAdLoaded();
    }

    @Override
    void onLoadFailed() {
        listener.onAdFailed(MESSAGE_NO_AD_ID);
    }

    public interface RewardVideoAdListener {
        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdShow();

        void onAdClick();

        void onAdSkip(float progress);

        void onRewardVerify(boolean verified);

        void onAdClose(float progress);

        void onAdFailed(String message);

        void onAdLoaded();
    }
}
