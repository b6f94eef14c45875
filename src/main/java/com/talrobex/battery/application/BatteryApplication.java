package com.talrobex.battery.application;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import unnamed.AppBootstrap;
import unnamed.AppContextHolder;
import unnamed.AppInfo;

/**
 * The app. It sets the context holders and runs the start-up, which waits for privacy consent.
 */
public class BatteryApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // The context holder is set first, so anything started afterwards, such as
        // StatistDB.Holder, can read it.
        AppContextHolder.init(this);
        AppBootstrap.init(this, isDebug(this));
        AppBootstrap.initProcess();
    }

    public static boolean isDebug(Application application) {
        return (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** True once the user has agreed to the privacy terms, as PrivacyAgreeClickListener stores it. */
    public static boolean isPrivacyGranted() {
        AppInfo config = AppContextHolder.appInfo;
        // A config that is not loaded yet counts as not granted.
        return config != null && config.privacyAccepted;
    }
}
