/*
 * Stand-in for Material Components' NavigationMenuPresenter: lays out a navigation menu view,
 * padding its top by the status bar's height while the menu sits behind the status bar.
 */
package com.google.android.material.internal;

import android.view.View;

public class NavigationMenuPresenter {

    /** True while the menu sits behind the status bar. */
    public boolean q;
    /** The status bar's height in pixels. */
    public int statusBarHeight;
    public final View menuView;

    public NavigationMenuPresenter(View menuView) {
        this.menuView = menuView;
    }

    /** Updates the menu's top padding. */
    public void a() {
        int top = q ? statusBarHeight : 0;
        menuView.setPadding(menuView.getPaddingLeft(), top, menuView.getPaddingRight(), menuView.getPaddingBottom());
    }
}
