package com.talrobex.battery.home;

import android.app.Activity;
import android.os.Bundle;

import com.power.sjsdw8d64dh.R;

import unnamed.AdUtils;
import unnamed.CrashReportTask;

/**
 * The main screen. On creation it shows its title and sends any pending crash report off the
 * main thread.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AdUtils.runAsync(new CrashReportTask(this));
    }
}
