package com.talrobex.function.splash;

import android.view.View;
import android.view.ViewGroup;

import unnamed.SplashPrivacyView;

/**
 * The splash privacy view (owned by the screens issue; here only what SystemStateUtils reads).
 */
public class SplashPrivacy$SplashPrivacyDialogImpl implements SplashPrivacyView {
    public View contentView;
    public Owner owner = new Owner();

    public static class Owner {
        public Options options = new Options();
    }

    public static class Options {
        public ViewGroup container;
    }
}
