package com.talrobex.battery.business.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.power.sjsdw8d64dh.R;

import unnamed.NotificationSettings;
import unnamed.RamPushSwitchListener;

/**
 * Settings of the resident notification; its one row switches the memory-usage push.
 */
public class ResidentNotificationSettingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resident_notification_setting);
        RecyclerView list = findViewById(R.id.rv_settings);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new SettingAdapter());
    }

    /**
     * Holds one fixed row. The count never changes, so a switch change shows only when that row is
     * bound again.
     */
    public static class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.ItemHolder> {
        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_resident_setting, parent, false));
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            // The icon is read from the stored setting on every bind, so a rebind shows the
            // current state.
            holder.switchView.setImageResource(NotificationSettings.isRamPushOpen() ? R.drawable.on : R.drawable.off);
            // Each bind sets a new listener, replacing the one from the holder's previous bind.
            holder.switchView.setOnClickListener(new RamPushSwitchListener(this, holder));
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        public static class ItemHolder extends RecyclerView.ViewHolder {
            public final ImageView switchView;

            public ItemHolder(View itemView) {
                super(itemView);
                switchView = itemView.findViewById(R.id.iv_setting_switch);
            }
        }
    }
}
