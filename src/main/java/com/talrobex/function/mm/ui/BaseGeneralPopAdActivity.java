package com.talrobex.function.mm.ui;

import android.app.Activity;

/**
 * The pop ad screen.
 */
public class BaseGeneralPopAdActivity extends Activity {

    /** The pop ad closed: its screen closes with it. */
    public static void handleAdClosed(BaseGeneralPopAdActivity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
