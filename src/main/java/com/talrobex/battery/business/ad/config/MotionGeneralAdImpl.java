package com.talrobex.battery.business.ad.config;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import unnamed.BringToFrontAnimationListener;

/**
 * A general ad whose image keeps pulsing while its logo, title and text stay in front of it.
 */
public class MotionGeneralAdImpl {
    public static class ViewHolder {
        public final View logoView;
        public final View titleView;
        public final View contentView;

        public ViewHolder(View logoView, View titleView, View contentView) {
            this.logoView = logoView;
            this.titleView = titleView;
            this.contentView = contentView;
        }
    }

    public static void startMotion(ViewHolder holder, ImageView imageView) {
        Animation animation = new ScaleAnimation(1f, 1.1f, 1f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(600L);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setAnimationListener(new BringToFrontAnimationListener(holder, imageView));
        imageView.startAnimation(animation);
    }
}
