package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Baidu ad SDK's native loader (not served). No network: a load answers later on
 * the main thread with one express ad for an ad id, and fails without one.
 */
public class BaiduNativeManager {
    private final Context context;
    private final String adId;

    public BaiduNativeManager(Context context, String adId) {
        this.context = context;
        this.adId = adId;
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adId)) {
                listener.onNativeFail(BaiduAd.ERROR_NO_AD_ID, BaiduAd.MESSAGE_NO_AD_ID);
            } else {
                listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context)));
            }
        });
    }

    public interface ExpressAdListener {
        void onNoAd(int code, String message);

        void onNativeFail(int code, String message);

        void onNativeLoad(List<ExpressResponse> list);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
