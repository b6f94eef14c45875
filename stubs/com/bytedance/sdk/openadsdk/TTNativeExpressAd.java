package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the TT ad SDK's express ad (not served): its view is a plain "Ad" label.
 */
public class TTNativeExpressAd {
    private final View view;

    TTNativeExpressAd(Context context) {
        TextView label = new TextView(context);
        label.setText("Ad");
        view = label;
    }

    public View getExpressAdView() {
        return view;
    }
}
