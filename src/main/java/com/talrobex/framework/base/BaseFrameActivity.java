package com.talrobex.framework.base;

import android.app.Activity;

/**
 * Base of the app's own screens.
 */
public class BaseFrameActivity extends Activity {
    /** Set by a screen that keeps the scene window when the scene timer or a stop would remove it. */
    public boolean keepSceneWindow;
}
