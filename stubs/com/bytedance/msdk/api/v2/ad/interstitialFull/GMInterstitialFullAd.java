/*
 * Stand-in for GroMore's full-screen interstitial ad: loads for its ad unit id (see GMBaseAd).
 */
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMAdLoadListener;
import com.bytedance.msdk.api.v2.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

public class GMInterstitialFullAd extends GMBaseAd<GMInterstitialFullAd> {

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotInterstitialFull slot, GMAdLoadListener<GMInterstitialFullAd> listener) {
        answer(slot, listener);
    }
}
