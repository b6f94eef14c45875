package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Stand-in for the Baidu ad SDK (not served): what its ads share. No network: a load answers
 * later on the main thread, filled for an ad id and failed without one. The stand-in network
 * takes part in no auction, so its price level is "0".
 */
public abstract class BaiduAd {
    public static final int ERROR_NO_AD_ID = 40000;
    public static final String MESSAGE_NO_AD_ID = "ad id is empty";

    final String adId;
    final Handler handler = new Handler(Looper.getMainLooper());

    BaiduAd(String adId) {
        this.adId = adId;
    }

    public void load() {
        handler.post(() -> {
            if (TextUtils.isEmpty(adId)) {
                onLoadFailed();
            } else {
                onLoaded();
            }
        });
    }

    abstract void onLoaded();

    abstract void onLoadFailed();

    public String getECPMLevel() {
        return "0";
    }
}
