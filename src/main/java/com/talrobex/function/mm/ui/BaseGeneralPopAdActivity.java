package com.talrobex.function.mm.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.power.sjsdw8d64dh.R;
import com.talrobex.framework.base.BaseFrameActivity;

import unnamed.AppContextHolder;
import unnamed.GeneralAdConfig;
import unnamed.PopAdCloseListener;
import unnamed.ScenesWindowManager;
import unnamed.SystemStateUtils;

/**
 * The pop page a trigger opens over whatever is on screen. Closing it hands its pop type on to the
 * scene window, which then follows the user through the app's screens.
 */
public class BaseGeneralPopAdActivity extends BaseFrameActivity {
    public static final String EXTRA_POP_TYPE = "extra_pop_type";

    /** Opens the pop page for the trigger key and counts the show. */
    public static void start(String adKey, int popType) {
        Context context = AppContextHolder.context;
        Intent intent = new Intent(context, BaseGeneralPopAdActivity.class);
        // The application context is not an activity, so the page must open in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_trigger_type", adKey);
        intent.putExtra(EXTRA_POP_TYPE, popType);
        context.startActivity(intent);
        // The show is counted when the page is started, before it has shown anything.
        GeneralAdConfig.recordShow(adKey);
    }

    /** The scene a trigger key's pop leads to: 7 charging, 8 low power, 9 full; 0 none. */
    public static int getPopType(String key) {
        // key must not be null, because a switch on a null String throws NullPointerException.
        switch (key) {
            case "power_connected_key":
            case "charge_pop_key":
                // Both charge keys lead to the same charging scene, 7.
                return 7;
            case "low_power_key":
                return 8;
            case "power_finished_key":
                return 9;
            default:
                return 0;
        }
    }

    /** Ends the pop: its scene starts in the screens that follow, and the page closes. */
    public static void handleAdClosed(BaseGeneralPopAdActivity activity) {
        // A second close while finishing does nothing, so the scene is set only once.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ScenesWindowManager manager = ScenesWindowManager.getInstance();
        // The manager is registered with the application only once. The flag keeps later closes
        // from adding it again.
        if (!manager.isRegistered) {
            activity.getApplication().registerActivityLifecycleCallbacks(manager);
            manager.isRegistered = true;
        }
        // A missing extra gives 0, the no-scene value.
        manager.sceneType = activity.getIntent().getIntExtra(EXTRA_POP_TYPE, 0);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Other trigger pages are closed first, so only this one stays on show.
        SystemStateUtils.finishOtherTriggerActivities(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.pop_ad_title);
        root.addView(title);
        Button close = new Button(this);
        close.setText(R.string.pop_ad_close);
        close.setOnClickListener(v -> new PopAdCloseListener(this).onAdClosed(null));
        root.addView(close);
        setContentView(root);
        GeneralAdConfig.showLoadedAd(this);
    }
}
