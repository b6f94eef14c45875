package com.talrobex.battery.business.clean.cooling.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.power.sjsdw8d64dh.R;

import java.util.Random;

import unnamed.MonitorLayoutRunnable;
import unnamed.ViewRemoveListener;

/**
 * The cooling screen's background: while it is shown, snowflakes keep rising behind its content.
 */
public class LauncherMonitorBackgroundRelativeLayout extends RelativeLayout {
    /**
     * A new flake every 300 ms, each rising for 2 s, so about seven flakes (2000 / 300) are on
     * screen at once.
     */
    private static final long FLAKE_INTERVAL = 300L;
    private static final long FLAKE_DURATION = 2000L;

    private final Random random = new Random();
    private final Runnable refreshTask = new MonitorLayoutRunnable(this);

    public LauncherMonitorBackgroundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posted, so the first flake comes after layout has given the view a size.
        post(refreshTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // refresh posts itself again each time, so without this it would keep adding views after
        // detach.
        removeCallbacks(refreshTask);
        super.onDetachedFromWindow();
    }

    /**
     * Sends one snowflake up from the bottom, removed when it ends, and schedules the next.
     */
    public static void refresh(LauncherMonitorBackgroundRelativeLayout layout) {
        ImageView flake = new ImageView(layout.getContext());
        flake.setImageResource(R.drawable.cooling_flake);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        // The width is 0 before layout, and nextInt(0) throws, so the bound is at least 1.
        params.leftMargin = layout.random.nextInt(Math.max(1, layout.getWidth()));
        // Index 0 puts the flake behind the other children.
        layout.addView(flake, 0, params);
        // It rises by the layout's full height, from the bottom edge to the top.
        ObjectAnimator animator = ObjectAnimator.ofFloat(flake, View.TRANSLATION_Y, 0f, -layout.getHeight());
        animator.setDuration(FLAKE_DURATION);
        animator.addListener(new ViewRemoveListener(layout, flake));
        animator.start();
        layout.postDelayed(layout.refreshTask, FLAKE_INTERVAL);
    }
}
