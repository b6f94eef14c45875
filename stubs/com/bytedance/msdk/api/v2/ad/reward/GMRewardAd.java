/*
 * Stand-in for GroMore's reward video ad: loads for its ad unit id (see GMBaseAd).
 */
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMAdLoadListener;
import com.bytedance.msdk.api.v2.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

public class GMRewardAd extends GMBaseAd<GMRewardAd> {

    public GMRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotRewardVideo slot, GMAdLoadListener<GMRewardAd> listener) {
        answer(slot, listener);
    }
}
