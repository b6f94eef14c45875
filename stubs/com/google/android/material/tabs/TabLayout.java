/*
 * Stand-in for Material Components' TabLayout: a row of text tabs, one selected at a time, that
 * tells its listeners when a tab is selected, unselected or selected again.
 */
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {

    private static final int SELECTED_TAB_COLOR = 0xFFDDDDDD;

    /** Told when a tab is selected ({@code a}), unselected ({@code b}) or reselected ({@code c}). */
    public interface c {
        void a(g tab);

        void b(g tab);

        void c(g tab);
    }

    /** A tab: its view, and its tag {@code a}. */
    public static class g {
        public Object a;
        public final TextView view;

        g(TextView view, Object tag) {
            this.view = view;
            this.a = tag;
        }
    }

    private final List<c> listeners = new ArrayList<>();
    private g selectedTab;

    public TabLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void addOnTabSelectedListener(c listener) {
        listeners.add(listener);
    }

    /** Creates a tab showing {@code text} and tagged {@code tag}; clicking it selects it. */
    public g newTab(CharSequence text, Object tag) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        g tab = new g(view, tag);
        view.setOnClickListener(clicked -> selectTab(tab));
        return tab;
    }

    /** Adds {@code tab} at the end; the first tab added is selected. */
    public void addTab(g tab) {
        addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        if (selectedTab == null) {
            selectTab(tab);
        }
    }

    /**
     * A null tab throws here; Material's TabLayout accepts null and clears the selection.
     */
    public void selectTab(g tab) {
        g previous = selectedTab;
        if (previous == tab) {
            for (c listener : new ArrayList<>(listeners)) {
                listener.c(tab);
            }
            return;
        }
        selectedTab = tab;
        tab.view.setSelected(true);
        tab.view.setBackgroundColor(SELECTED_TAB_COLOR);
        if (previous != null) {
            previous.view.setSelected(false);
            previous.view.setBackgroundColor(Color.TRANSPARENT);
            for (c listener : new ArrayList<>(listeners)) {
                listener.b(previous);
            }
        }
        for (c listener : new ArrayList<>(listeners)) {
            listener.a(tab);
        }
    }
}
