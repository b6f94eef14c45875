package com.talrobex.battery.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The main screen's tabs, as TabSelectionHolder holds them.
 */
public class MainTabSelector extends LinearLayout {
    /**
     * The two-argument constructor lets layouts inflate this view from XML.
     */
    public MainTabSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
