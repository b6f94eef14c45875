package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu ad SDK (not served): what an express interstitial reports.
 */
public interface ExpressInterstitialListener {
    void onADLoaded();

    void onADExposed();

    void onADExposureFailed();

    void onAdClick();

    void onAdClose();

    void onAdFailed(int code, String message);

    void onNoAd(int code, String message);

    void onLpClosed();

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();

    void onAdCacheFailed();

    void onAdCacheSuccess();
}
