package com.talrobex.battery.business.ad.config;

import android.view.View;

/**
 * A general ad whose logo, title and text stay in front of its moving image.
 */
public class MotionGeneralAdImpl {
    /**
     * The views kept in front of the moving image. The constructor stores them without checks.
     */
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
}
