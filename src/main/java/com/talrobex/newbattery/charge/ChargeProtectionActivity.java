package com.talrobex.newbattery.charge;

import android.os.Bundle;
import android.widget.TextView;

import com.power.sjsdw8d64dh.R;
import com.talrobex.framework.base.BaseFrameActivity;

/**
 * The charge protection screen that the scene window opens.
 */
public class ChargeProtectionActivity extends BaseFrameActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is a single text view holding the title; no layout resource is inflated.
        TextView title = new TextView(this);
        title.setText(R.string.charge_protection_title);
        setContentView(title);
    }
}
