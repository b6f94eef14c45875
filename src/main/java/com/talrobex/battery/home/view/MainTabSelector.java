package com.talrobex.battery.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.power.sjsdw8d64dh.R;

import unnamed.TabSelectionHolder;

/**
 * The main screen's tabs. Selecting one tells the listener of each tab whose state changed.
 */
public class MainTabSelector extends LinearLayout {
    public final TabSelectionHolder holder = new TabSelectionHolder();

    public MainTabSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        holder.tabSelector = this;
    }

    public void setTabListener(TabSelectionHolder.TabListener listener) {
        holder.listener = listener;
    }

    public void addTab(String tabId, CharSequence label) {
        TextView tab = new TextView(getContext());
        tab.setTag(tabId);
        tab.setText(label);
        tab.setGravity(Gravity.CENTER);
        tab.setTextColor(getResources().getColorStateList(R.color.main_tab_text));
        tab.setOnClickListener(v -> select(tabId));
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void select(String tabId) {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            boolean selected = tabId.equals(tab.getTag());
            if (tab.isSelected() != selected) {
                tab.setSelected(selected);
                if (holder.listener != null) {
                    holder.listener.onTabSelected((String) tab.getTag(), selected);
                }
            }
        }
    }
}
