package com.talrobex.function.messagebox.activity;

import android.app.Activity;
import android.app.Notification;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.talrobex.function.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppNotifyInfo;
import unnamed.ChildClickListener;
import unnamed.CleanNotificationManager;
import unnamed.MessageBoxManager;

/**
 * The message box: collected notifications grouped by app. A click on one runs it and removes it.
 */
public class BaseMessageListActivity extends Activity {
    public MessageListAdapter listAdapter;
    public MessageBoxManager messageManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_box_list);
        ExpandableListView listView = findViewById(R.id.msg_list);
        messageManager = new MessageBoxManager(listView, findViewById(R.id.msg_empty));
        // Adapter and manager share the same group and child lists. The manager gets the adapter
        // so it can report its changes to the list.
        listAdapter = new MessageListAdapter(messageManager.groups, messageManager.children);
        messageManager.adapter = listAdapter;
        listView.setAdapter(listAdapter);
        listView.setOnChildClickListener(new ChildClickListener(this));

        CleanNotificationManager notificationManager = CleanNotificationManager.getInstance();
        notificationManager.initNotifications();
        // The listener list is created on first use. This screen adds itself here and removes
        // itself in onDestroy.
        if (notificationManager.listeners == null) {
            notificationManager.listeners = new ArrayList<>();
        }
        notificationManager.listeners.add(messageManager);
        // Fills the list once from the manager's current state, without waiting for the next
        // change.
        messageManager.onNotificationsChanged(notificationManager.appInfos, notificationManager.groupedNotifications);
    }

    @Override
    protected void onDestroy() {
        CleanNotificationManager.getInstance().listeners.remove(messageManager);
        super.onDestroy();
    }

    public static class MessageListAdapter extends BaseExpandableListAdapter {
        public final List<AppNotifyInfo> groups;
        public final List<List<StatusBarNotification>> notifications;

        public MessageListAdapter(List<AppNotifyInfo> groups, List<List<StatusBarNotification>> notifications) {
            this.groups = groups;
            this.notifications = notifications;
        }

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Child lists are indexed like groups, so both lists must keep the same length and
            // order.
            return notifications.get(groupPosition).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return notifications.get(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are positions, so they are not stable, as hasStableIds reports. The list cannot
            // keep track of items when the order changes.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // convertView is reused as it is, so every recycled view must be a TextView from these
            // layouts.
            TextView view = (TextView) inflate(android.R.layout.simple_expandable_list_item_1, convertView, parent);
            AppNotifyInfo info = groups.get(groupPosition);
            view.setText(parent.getContext().getString(R.string.msg_box_group, info.label, info.count));
            return view;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            TextView view = (TextView) inflate(android.R.layout.simple_list_item_1, convertView, parent);
            StatusBarNotification sbn = notifications.get(groupPosition).get(childPosition);
            CharSequence title = sbn.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE);
            // A missing or empty title shows the package name instead.
            view.setText(TextUtils.isEmpty(title) ? sbn.getPackageName() : title);
            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Must be true, or child clicks never reach the click listener.
            return true;
        }

        private static View inflate(int layout, View convertView, ViewGroup parent) {
            return convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        }
    }
}
