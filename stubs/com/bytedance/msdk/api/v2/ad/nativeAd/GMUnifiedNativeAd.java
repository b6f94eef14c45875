/*
 * Stand-in for GroMore's native ad loader: a load for its ad unit id gives the slot's count of
 * native ads at the slot's width (see GMBaseAd).
 */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.v2.GMAdLoadListener;
import com.bytedance.msdk.api.v2.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBase;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

public class GMUnifiedNativeAd extends GMBaseAd<List<GMNativeAd>> {

    public GMUnifiedNativeAd(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public void loadAd(GMAdSlotNative slot, GMAdLoadListener<List<GMNativeAd>> listener) {
        answer(slot, listener);
    }

    @Override
    protected List<GMNativeAd> result(GMAdSlotBase slot) {
        List<GMNativeAd> ads = new ArrayList<>();
        for (int i = 0; i < slot.adCount; i++) {
            ads.add(new GMNativeAd(context, adUnitId, slot.width));
        }
        return ads;
    }
}
