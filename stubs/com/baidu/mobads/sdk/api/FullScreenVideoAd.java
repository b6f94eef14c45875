package com.baidu.mobads.sdk.api;

import android.content.Context;

/**
 * Stand-in for the Baidu ad SDK's full-screen video (not served). Showing draws nothing: the
 * video counts as shown, played to its end and closed, reported on the main thread.
 */
public class FullScreenVideoAd extends BaiduAd {
    private final FullScreenVideoAdListener listener;

    public FullScreenVideoAd(Context context, String adId, FullScreenVideoAdListener listener) {
        super(adId);
        this.listener = listener;
    }

    public void show() {
        handler.post(() -> {
            listener.onAdShow();
            listener.playCompletion();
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

    public interface FullScreenVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdSkip(float progress);

        void onAdClose(float progress);

        void onAdFailed(String message);

        void onAdLoaded();
    }
}
