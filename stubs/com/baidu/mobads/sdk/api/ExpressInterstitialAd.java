package com.baidu.mobads.sdk.api;

import android.content.Context;

/**
 * Stand-in for the Baidu ad SDK's express interstitial (not served). Showing draws nothing: the
 * ad counts as exposed and then closed, reported on the main thread.
 */
public class ExpressInterstitialAd extends BaiduAd {
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String adId) {
        super(adId);
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void show() {
        handler.post(() -> {
            listener.onADExposed();
            listener.onAdClose();
        });
    }

    @Override
    void onLoaded() {
        listener.onADLoaded();
    }

    @Override
    void onLoadFailed() {
        listener.onAdFailed(ERROR_NO_AD_ID, MESSAGE_NO_AD_ID);
    }
}
