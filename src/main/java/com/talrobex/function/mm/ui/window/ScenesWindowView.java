package com.talrobex.function.mm.ui.window;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.power.sjsdw8d64dh.R;
import com.talrobex.newbattery.charge.ChargeProtectionActivity;

/**
 * The scene window: a strip that names the scene; a tap opens charge protection.
 */
public class ScenesWindowView extends TextView {
    public final int sceneType;

    public ScenesWindowView(Activity activity, int sceneType) {
        super(activity);
        this.sceneType = sceneType;
        // Types 8 and 9 have their own text. Any other type, 7 or not, shows the charging text.
        setText(sceneType == 8 ? R.string.scene_window_low_power
                : sceneType == 9 ? R.string.scene_window_full : R.string.scene_window_charging);
        setTextColor(getResources().getColor(R.color.scene_window_text));
        setBackgroundColor(getResources().getColor(R.color.scene_window_bg));
        int padding = getResources().getDimensionPixelSize(R.dimen.scene_window_padding);
        setPadding(padding, padding, padding, padding);
        // Started from the host activity, so no new-task flag is needed.
        setOnClickListener(v -> activity.startActivity(new Intent(activity, ChargeProtectionActivity.class)));
    }
}
