/*
 * Stand-in for GroMore's splash ad: loads for its ad unit id (see GMBaseAd).
 */
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMAdLoadListener;
import com.bytedance.msdk.api.v2.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GMSplashAd extends GMBaseAd<GMSplashAd> {

    public GMSplashAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotSplash slot, GMAdLoadListener<GMSplashAd> listener) {
        answer(slot, listener);
    }
}
