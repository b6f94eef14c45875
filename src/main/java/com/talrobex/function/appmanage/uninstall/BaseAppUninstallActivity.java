package com.talrobex.function.appmanage.uninstall;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.talrobex.function.R;

import unnamed.TabSelectListener;

/**
 * The app uninstall screen: tabs for user and system apps above the list of the selected tab's apps.
 */
public class BaseAppUninstallActivity extends Activity {

    public static final String TAB_USER = "user";
    public static final String TAB_SYSTEM = "system";

    public AppListView appListView;
    public TabLayout tabLayout;
    /** The tag of the tab on show. */
    public String currentTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        tabLayout = new TabLayout(this);
        appListView = new AppListView(this);
        root.addView(tabLayout);
        // Height 0 with weight 1 lets the list fill the space left under the tabs.
        root.addView(appListView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        // The listener is added before any tab, so it also sees a selection made while the tabs
        // are added.
        tabLayout.addOnTabSelectedListener(new TabSelectListener(this));
        tabLayout.addTab(tabLayout.newTab(getString(R.string.uninstall_tab_user), TAB_USER));
        tabLayout.addTab(tabLayout.newTab(getString(R.string.uninstall_tab_system), TAB_SYSTEM));
    }

    /** Called after the list has been filtered for the tab {@code label}. */
    public void onTabChanged(String label) {
        currentTab = label;
    }
}
