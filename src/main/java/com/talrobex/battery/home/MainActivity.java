package com.talrobex.battery.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.power.sjsdw8d64dh.R;
import com.talrobex.battery.business.clean.JunkCleanActivity;

import unnamed.AdUtils;
import unnamed.CrashReportTask;

/**
 * The main screen. On creation it shows its title and the junk clean entry, and sends any pending
 * crash report off the main thread.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Each tap starts a new junk clean screen on top of this one.
        findViewById(R.id.main_junk_clean).setOnClickListener(v -> startActivity(new Intent(this, JunkCleanActivity.class)));
        // Started after the layout is set, so the screen does not wait on the task.
        AdUtils.runAsync(new CrashReportTask(this));
    }
}
