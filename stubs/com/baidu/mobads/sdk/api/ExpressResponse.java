package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the Baidu ad SDK's express ad (not served): its view is a plain "Ad" label.
 */
public class ExpressResponse {
    private final View view;

    ExpressResponse(Context context) {
        TextView label = new TextView(context);
        label.setText("Ad");
        view = label;
    }

    public View getExpressAdView() {
        return view;
    }

    public String getECPMLevel() {
        return "0";
    }
}
