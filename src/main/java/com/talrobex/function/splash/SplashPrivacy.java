package com.talrobex.function.splash;

import android.view.ViewGroup;

import unnamed.Callback;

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
     * Shows the privacy view in the options' container.
     */
    public SplashPrivacy$SplashPrivacyDialogImpl show() {
        return new SplashPrivacy$SplashPrivacyDialogImpl(this);
    }
}
