package com.talrobex.battery.business.clean;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.power.sjsdw8d64dh.R;
import com.qihoo.cleandroid.sdk.i.processclear.ProcessClearHelper;

import unnamed.AppContextHolder;
import unnamed.AppItem;
import unnamed.AppSelectionModel;
import unnamed.CleanSdkManager;

/**
 * Frees memory to speed the phone up: lists the running apps that the clean SDK's helper reports,
 * each checked at first; tapping a row flips it, and boosting stops the checked ones.
 */
public class MemoryBoostActivity extends Activity {
    public final AppSelectionModel model = new AppSelectionModel();
    public ProcessClearHelper helper;
    public BaseAdapter adapter;
    public TextView selectedCount;

    public static Intent createIntent() {
        return new Intent(AppContextHolder.context, MemoryBoostActivity.class);
    }

    /**
     * Opened from the clean guide.
     */
    public static Intent createGuideIntent() {
        return createIntent().putExtra("extra_clean_guide", true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.memory_boost);
        setContentView(R.layout.memory_boost);
        selectedCount = findViewById(R.id.boost_selected);
        helper = CleanSdkManager.createClearHelper(this);
        // The running apps are read once, on the main thread, when the screen is created.
        model.setAppPackages(helper.getRunningApps());
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return model.getCount();
            }

            @Override
            public AppItem getItem(int position) {
                return model.getItem(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are reused through convertView, so every field of the row is set again on
                // each bind.
                View view = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.memory_boost_item, parent, false);
                AppItem item = getItem(position);
                ((ImageView) view.findViewById(R.id.boost_icon)).setImageDrawable(item.icon);
                CheckBox check = view.findViewById(R.id.boost_check);
                check.setText(item.appName);
                // A row shows as checked unless its item is marked unselected.
                check.setChecked(!item.unselected);
                return view;
            }
        };
        ListView list = findViewById(R.id.boost_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Assumes the list position is also the index in model.appPackages. A tap flips that
            // package's "ui_select" flag.
            Bundle bundle = model.appPackages.get(position).bundle;
            bundle.putBoolean("ui_select", !bundle.getBoolean("ui_select"));
            // Every tap redraws all rows and the count.
            showSelectedCount();
        });
        findViewById(R.id.boost_go).setOnClickListener(v -> {
            // clearApps runs on the main thread, and the screen closes after it returns.
            helper.clearApps(model.appPackages);
            finish();
        });
        showSelectedCount();
    }

    public void showSelectedCount() {
        adapter.notifyDataSetChanged();
        selectedCount.setText(getString(R.string.boost_selected, model.countSelected()));
    }
}
