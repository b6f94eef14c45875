/*
 * Stand-in for Material Components' BottomSheetBehavior: holds the sheet's state and shape, and
 * flattens the shape's corners while the sheet is expanded, animating the change.
 */
package com.google.android.material.bottomsheet;

import android.animation.ValueAnimator;

import com.google.android.material.shape.MaterialShapeDrawable;

import unnamed.BottomSheetShapeUpdater;

/**
 * Material's BottomSheetBehavior extends CoordinatorLayout.Behavior and moves its sheet; this stub
 * has no view and moves nothing.
 */
public class BottomSheetBehavior {

    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    private static final long CORNER_ANIMATION_DURATION = 500L;

    /** The sheet's background shape, or null when the sheet has none. */
    public MaterialShapeDrawable materialShapeDrawable;
    private int state = STATE_COLLAPSED;
    private ValueAnimator cornerAnimator;

    public BottomSheetBehavior(MaterialShapeDrawable materialShapeDrawable) {
        this.materialShapeDrawable = materialShapeDrawable;
    }

    /** Moves the sheet to {@code state}; corners go square on expanding and round again on leaving. */
    public void setState(int state) {
        if (this.state == state) {
            return;
        }
        boolean expanded = state == STATE_EXPANDED;
        if (expanded || this.state == STATE_EXPANDED) {
            if (cornerAnimator != null) {
                cornerAnimator.cancel();
            }
            cornerAnimator = ValueAnimator.ofFloat(expanded ? 1f : 0f, expanded ? 0f : 1f);
            cornerAnimator.setDuration(CORNER_ANIMATION_DURATION);
            cornerAnimator.addUpdateListener(new BottomSheetShapeUpdater(this));
            cornerAnimator.start();
        }
        this.state = state;
    }
}
