/*
 * Stand-in for Material Components' NavigationView: a frame holding a menu view, which draws a
 * scrim over the window's top and bottom insets when told to.
 */
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.internal.NavigationMenuPresenter;

import unnamed.NavigationLayoutListener;

public class NavigationView extends FrameLayout {

    private static final int INSET_SCRIM_COLOR = 0x44000000;

    public final int[] tmpLocation = new int[2];
    public final NavigationMenuPresenter presenter;
    public boolean drawTopInsetForeground = true;
    public boolean drawBottomInsetForeground = true;
    private final Rect insets = new Rect();
    private final Paint insetPaint = new Paint();

    public NavigationView(Context context) {
        super(context);
        setWillNotDraw(false);
        insetPaint.setColor(INSET_SCRIM_COLOR);
        LinearLayout menuView = new LinearLayout(context);
        menuView.setOrientation(LinearLayout.VERTICAL);
        addView(menuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        presenter = new NavigationMenuPresenter(menuView);
        getViewTreeObserver().addOnGlobalLayoutListener(new NavigationLayoutListener(this));
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets windowInsets) {
        insets.set(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(),
                windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
        presenter.statusBarHeight = insets.top;
        presenter.a();
        invalidate();
        // Returned unconsumed, so children still see them; Material's scrim-inset frame consumes
        // the system insets.
        return windowInsets;
    }

    public void setDrawTopInsetForeground(boolean drawTopInsetForeground) {
        this.drawTopInsetForeground = drawTopInsetForeground;
        invalidate();
    }

    public void setDrawBottomInsetForeground(boolean drawBottomInsetForeground) {
        this.drawBottomInsetForeground = drawBottomInsetForeground;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (drawTopInsetForeground && insets.top > 0) {
            canvas.drawRect(0, 0, getWidth(), insets.top, insetPaint);
        }
        if (drawBottomInsetForeground && insets.bottom > 0) {
            canvas.drawRect(0, getHeight() - insets.bottom, getWidth(), getHeight(), insetPaint);
        }
    }
}
