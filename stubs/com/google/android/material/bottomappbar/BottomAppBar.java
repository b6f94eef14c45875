/*
 * Stand-in for Material Components' BottomAppBar: a bar whose floating action button sits at its
 * center or its end; changing the alignment hides the button, moves it and shows it again.
 */
package com.google.android.material.bottomappbar;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import unnamed.BottomAppBarFabListener;

/**
 * Material's BottomAppBar extends Toolbar; this stub extends FrameLayout and takes its button in
 * the constructor.
 */
public class BottomAppBar extends FrameLayout {

    public static final int FAB_ALIGNMENT_MODE_CENTER = 0;
    public static final int FAB_ALIGNMENT_MODE_END = 1;
    private static final int FAB_END_MARGIN_DP = 16;

    private final FloatingActionButton fab;
    private int fabAlignmentMode = FAB_ALIGNMENT_MODE_CENTER;
    private int runningModeAnimations;

    public BottomAppBar(Context context, FloatingActionButton fab) {
        super(context);
        this.fab = fab;
    }

    /** True while a change of the button's alignment has not finished. */
    public boolean isAnimatingModeChange() {
        return runningModeAnimations > 0;
    }

    /** Moves the button to {@code mode}: hides it, and the listener moves and shows it again. */
    public void setFabAlignmentMode(int mode) {
        if (fabAlignmentMode == mode) {
            return;
        }
        fabAlignmentMode = mode;
        runningModeAnimations++;
        fab.hide(new BottomAppBarFabListener(this, mode));
    }

    /** Returns the button's x translation for alignment {@code mode}. */
    public static float a(BottomAppBar bar, int mode) {
        if (mode != FAB_ALIGNMENT_MODE_END) {
            return 0f;
        }
        float margin = FAB_END_MARGIN_DP * bar.getResources().getDisplayMetrics().density;
        float offset = bar.getWidth() / 2f - bar.fab.getWidth() / 2f - margin;
        return bar.getLayoutDirection() == LAYOUT_DIRECTION_RTL ? -offset : offset;
    }

    /** Marks one alignment change as finished. */
    public static void e(BottomAppBar bar) {
        bar.runningModeAnimations--;
    }
}
