package com.talrobex.battery.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.power.sjsdw8d64dh.R;
import com.talrobex.battery.application.BatteryApplication;
import com.talrobex.battery.home.MainActivity;
import com.talrobex.function.splash.SplashPrivacy;

import unnamed.AppBootstrap;
import unnamed.Callback;
import unnamed.SystemStateUtils;

/**
 * The launcher screen. Until privacy is accepted it shows the privacy view; agreeing runs the
 * start-up and goes on to the main screen. Once accepted, it goes straight on.
 */
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Once privacy is accepted, no layout is set; the screen goes on and finishes.
        if (BatteryApplication.isPrivacyGranted()) {
            openMain();
            return;
        }
        setContentView(R.layout.activity_splash);
        SplashPrivacy.Options options = new SplashPrivacy.Options();
        options.container = findViewById(R.id.splash_container);
        // Start-up runs only after agreement. The Boolean argument is not read.
        options.agreeResultCallback = new Callback<Boolean, Void>() {
            @Override
            public Void apply(Boolean param) {
                AppBootstrap.init(getApplication(), BatteryApplication.isDebug(getApplication()));
                AppBootstrap.initProcess();
                // The privacy view is closed before leaving, since SystemStateUtils holds it until
                // then.
                SystemStateUtils.closeSplashPrivacyView();
                openMain();
                return null;
            }
        };
        new SplashPrivacy(options).show();
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing keeps the splash out of the back stack, so back from the main screen leaves
        // the app.
        finish();
    }
}
