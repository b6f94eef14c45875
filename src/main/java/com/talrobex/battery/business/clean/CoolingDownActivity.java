package com.talrobex.battery.business.clean;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.power.sjsdw8d64dh.R;

import unnamed.AppContextHolder;

/**
 * Cools the phone down.
 */
public class CoolingDownActivity extends Activity {
    /**
     * Built on the application context, so starting it from outside an activity needs
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static Intent createIntent() {
        return new Intent(AppContextHolder.context, CoolingDownActivity.class);
    }

    /**
     * Opened from the clean guide.
     */
    public static Intent createGuideIntent() {
        return createIntent().putExtra("extra_clean_guide", true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cooling_down);
    }
}
