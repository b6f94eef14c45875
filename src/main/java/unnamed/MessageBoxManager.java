package unnamed;

import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.BaseExpandableListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the message list's groups (one per app) and their notifications, index-aligned, and
 * switches the screen between the list and the empty view.
 */
public class MessageBoxManager implements CleanNotificationManager.NotificationListener {
    public final List<AppNotifyInfo> groups = new ArrayList<>();
    public final List<List<StatusBarNotification>> children = new ArrayList<>();
    public BaseExpandableListAdapter adapter;
    public final View listView;
    public final View emptyView;

    public MessageBoxManager(View listView, View emptyView) {
        this.listView = listView;
        this.emptyView = emptyView;
    }

    /**
     * Copies the collected notifications, because CleanNotificationManager refills its own lists
     * on the next refresh.
     */
    @Override
    public void onNotificationsChanged(List<AppNotifyInfo> appNotifyInfos, List<List<StatusBarNotification>> groups) {
        this.groups.clear();
        this.groups.addAll(appNotifyInfos);
        children.clear();
        for (List<StatusBarNotification> group : groups) {
            children.add(new ArrayList<>(group));
        }
        notifyDataChanged();
        if (getCount() == 0) {
            showEmptyView();
        } else {
            showListView();
        }
    }

    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    public int getCount() {
        return groups.size();
    }

    public void showEmptyView() {
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    public void showListView() {
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }
}
