package com.talrobex.battery.business.clean;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.power.sjsdw8d64dh.R;

import unnamed.AppContextHolder;

/**
 * Turns on notification cleaning.
 */
public class MessageBoxOpenActivity extends Activity {
    /**
     * Built on the application context, so callers outside an activity need FLAG_ACTIVITY_NEW_TASK
     * to start it.
     */
    public static Intent createIntent() {
        return new Intent(AppContextHolder.context, MessageBoxOpenActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.message_box_open);
    }
}
