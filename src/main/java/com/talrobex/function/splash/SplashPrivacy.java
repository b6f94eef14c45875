package com.talrobex.function.splash;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrobex.function.R;

import unnamed.Callback;
import unnamed.PrivacyAgreeClickListener;
import unnamed.PrivacyDialogClickListener;
import unnamed.SplashPrivacyView;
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
    public SplashPrivacyDialogImpl show() {
        SplashPrivacyDialogImpl dialog = new SplashPrivacyDialogImpl(this);
        // Kept in SystemStateUtils so the splash can close the view later. Another show replaces
        // this reference and adds another view.
        SystemStateUtils.splashDialog = dialog;
        return dialog;
    }

    /**
     * The privacy view over the splash screen. It takes every touch so that nothing beneath it
     * can be used before privacy is accepted.
     */
    public static class SplashPrivacyDialogImpl implements SplashPrivacyView {
        public final SplashPrivacy owner;
        public final View contentView;

        public SplashPrivacyDialogImpl(SplashPrivacy owner) {
            this.owner = owner;
            // The options must have a container set, or construction fails.
            ViewGroup container = owner.options.container;
            // Inflated against the container for its layout params, but not attached, so the
            // addView below attaches it only once.
            contentView = LayoutInflater.from(container.getContext()).inflate(R.layout.splash_privacy, container, false);
            // A listener on the whole view consumes taps that would otherwise reach the screen
            // beneath.
            contentView.setOnClickListener(new PrivacyDialogClickListener(this));
            contentView.findViewById(R.id.privacy_agree).setOnClickListener(new PrivacyAgreeClickListener(this));
            container.addView(contentView);
        }
    }
}
