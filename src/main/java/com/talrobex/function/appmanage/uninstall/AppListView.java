package com.talrobex.function.appmanage.uninstall;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the names of the installed apps of one kind, user or system apps.
 */
public class AppListView extends ListView {

    private final ArrayAdapter<String> adapter;

    public AppListView(Context context) {
        super(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        setAdapter(adapter);
    }

    /** Shows the installed apps of the tab {@code label}: system apps for the system tab, else user apps. */
    public void filter(String label) {
        PackageManager packageManager = getContext().getPackageManager();
        // Any label other than the system tag, null included, lists user apps.
        boolean system = BaseAppUninstallActivity.TAB_SYSTEM.equals(label);
        List<String> names = new ArrayList<>();
        for (ApplicationInfo app : packageManager.getInstalledApplications(0)) {
            // An app matches when its system flag equals the requested kind, so each app falls in
            // exactly one tab.
            if (((app.flags & ApplicationInfo.FLAG_SYSTEM) != 0) == system) {
                names.add(app.loadLabel(packageManager).toString());
            }
        }
        // Natural String order is case-sensitive: "Zoo" sorts before "apple".
        Collections.sort(names);
        adapter.clear();
        adapter.addAll(names);
    }
}
