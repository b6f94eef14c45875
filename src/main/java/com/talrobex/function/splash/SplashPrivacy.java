package com.talrobex.function.splash;

import android.view.ViewGroup;

import unnamed.Callback;
import unnamed.SystemStateUtils;

/**
 * The privacy consent of the splash screen: where it shows and whom agreeing tells.
 */
public class SplashPrivacy {
    public static class Options {
        public ViewGroup container;
        public Callback<Void, Void> agreeClickCallback;
        public Callback<Boolean, Void> agreeResultCallback;
    }

    public final Options options;

    public SplashPrivacy(Options options) {
        this.options = options;
    }

    /**
     * Shows the privacy view in the options' container, held until SystemStateUtils closes it.
     */
    public SplashPrivacy$SplashPrivacyDialogImpl show() {
        SplashPrivacy$SplashPrivacyDialogImpl dialog = new SplashPrivacy$SplashPrivacyDialogImpl(this);
        SystemStateUtils.splashDialog = dialog;
        return dialog;
    }
}
