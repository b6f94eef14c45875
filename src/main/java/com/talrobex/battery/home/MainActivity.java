package com.talrobex.battery.home;

import android.app.Activity;
import android.os.Bundle;

import unnamed.AdUtils;
import unnamed.CrashReportTask;

/**
 * The main screen. On creation it sends any pending crash report off the main thread.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdUtils.runAsync(new CrashReportTask(this));
    }
}
