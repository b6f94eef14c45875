package com.talrobex.framework.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.power.sjsdw8d64dh.R;

import unnamed.NaviBarBackClickListener;

/**
 * A screen's title bar: a back button and the title.
 */
public class NaviBar extends LinearLayout {
    public interface Callback {
        void onLeftClick();

        void onRightClick();
    }

    public Callback callback;
    public final TextView titleView;

    public NaviBar(Context context) {
        this(context, null);
    }

    public NaviBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView backView = new TextView(context);
        backView.setText(R.string.navi_back);
        // Padding is in raw pixels, not dp. It enlarges the button's touch area.
        backView.setPadding(24, 24, 24, 24);
        backView.setOnClickListener(new NaviBarBackClickListener(this));
        addView(backView);
        titleView = new TextView(context);
        addView(titleView);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * The back button goes to the bar's callback; without one it closes the bar's screen.
     */
    public static void handleBackClick(NaviBar naviBar) {
        // A set callback takes back over entirely, and the screen is not closed here. A bar whose
        // context is not an Activity itself, such as a wrapped one, does nothing.
        if (naviBar.callback != null) {
            naviBar.callback.onLeftClick();
        } else if (naviBar.getContext() instanceof Activity) {
            ((Activity) naviBar.getContext()).finish();
        }
    }
}
