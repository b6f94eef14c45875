package com.talrobex.function.splash;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrobex.function.R;

import unnamed.PrivacyAgreeClickListener;
import unnamed.PrivacyDialogClickListener;
import unnamed.SplashPrivacyView;

/**
 * The privacy view over the splash screen. It takes every touch so that nothing beneath it
 * can be used before privacy is accepted.
 */
public class SplashPrivacy$SplashPrivacyDialogImpl implements SplashPrivacyView {
    public final SplashPrivacy owner;
    public final View contentView;

    public SplashPrivacy$SplashPrivacyDialogImpl(SplashPrivacy owner) {
        this.owner = owner;
        ViewGroup container = owner.options.container;
        contentView = LayoutInflater.from(container.getContext()).inflate(R.layout.splash_privacy, container, false);
        contentView.setOnClickListener(new PrivacyDialogClickListener(this));
        contentView.findViewById(R.id.privacy_agree).setOnClickListener(new PrivacyAgreeClickListener(this));
        container.addView(contentView);
    }
}
