package com.talrobex.battery.business.result.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Scrolls the result screen's content to its top or its bottom.
 */
public class ContentScroller extends ScrollView {
    public ContentScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void scroll(boolean smooth, boolean toTop) {
        // The bottom is the child's height minus the view's height, never below 0. Example: a 1500
        // px child in a 1000 px view scrolls to 500.
        int y = toTop ? 0 : Math.max(0, getChildAt(0).getHeight() - getHeight());
        if (smooth) {
            smoothScrollTo(0, y);
        } else {
            scrollTo(0, y);
        }
    }
}
