/*
 * Stand-in for one GroMore native ad: its express view is a plain frame of the slot's width, as
 * no creative is fetched.
 */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class GMNativeAd {
    public final String adUnitId;
    private final FrameLayout expressView;

    public GMNativeAd(Context context, String adUnitId, int width) {
        this.adUnitId = adUnitId;
        expressView = new FrameLayout(context);
        expressView.setLayoutParams(new ViewGroup.LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public View getExpressView() {
        return expressView;
    }

    public void destroy() {
        expressView.removeAllViews();
    }
}
