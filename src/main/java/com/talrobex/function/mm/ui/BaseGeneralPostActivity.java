package com.talrobex.function.mm.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.power.sjsdw8d64dh.R;
import com.talrobex.framework.base.BaseFrameActivity;

import unnamed.GeneralAdConfig;

/**
 * The post page that a trigger's post trigger broadcast opens.
 */
public class BaseGeneralPostActivity extends BaseFrameActivity {
    public static final String ACTION_POST_TRIGGER = "com.power.sjsdw8d64dh.action.POST_TRIGGER";

    /** Receives the post trigger and opens the post page with its extras. */
    public static class PostTriggerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A receiver's context is not an activity, so the new-task flag is needed to start the
            // page.
            Intent page = new Intent(context, BaseGeneralPostActivity.class);
            page.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The page gets every extra of the broadcast. A broadcast without extras adds none.
            page.putExtras(intent);
            context.startActivity(page);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.post_ad_title);
        root.addView(title);
        Button close = new Button(this);
        close.setText(R.string.pop_ad_close);
        // Closing only finishes the page. Unlike the pop page, it starts no scene.
        close.setOnClickListener(v -> finish());
        root.addView(close);
        setContentView(root);
        GeneralAdConfig.showLoadedAd(this);
    }
}
