/*
 * Stand-in for the common part of GroMore's ads: a load answers at once through the listener,
 * with the ad for an ad unit id and an error without one. No network is used.
 */
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.msdk.api.v2.slot.GMAdSlotBase;

public abstract class GMBaseAd<T> {
    public static final int ERROR_NO_AD_UNIT = 40001;

    public final Context context;
    public final String adUnitId;

    protected GMBaseAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    protected void answer(GMAdSlotBase slot, GMAdLoadListener<T> listener) {
        if (TextUtils.isEmpty(adUnitId)) {
            listener.onAdLoadFailed(ERROR_NO_AD_UNIT, "no ad unit id");
        } else {
            listener.onAdLoaded(result(slot));
        }
    }

    /** The loaded result: the ad itself unless a kind of ad loads something else. */
    @SuppressWarnings("unchecked")
    protected T result(GMAdSlotBase slot) {
        return (T) this;
    }
}
