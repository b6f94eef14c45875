package com.baidu.mobads.sdk.api;

import android.content.Context;

/**
 * Stand-in for the Baidu ad SDK's splash ad (not served).
 */
public class SplashAd extends BaiduAd {
    private final SplashAdListener listener;

    public SplashAd(Context context, String adId, RequestParameters parameters, SplashAdListener listener) {
        super(adId);
        this.listener = listener;
    }

    @Override
    void onLoaded() {
        listener.onADLoaded();
    }

    @Override
    void onLoadFailed() {
        listener.onAdFailed(MESSAGE_NO_AD_ID);
    }
}
