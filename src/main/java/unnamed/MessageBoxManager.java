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
    /**
     * groups and children stay index-aligned: children.get(i) holds the notifications of
     * groups.get(i).
     */
    public final List<AppNotifyInfo> groups = new ArrayList<>();
    public final List<List<StatusBarNotification>> children = new ArrayList<>();
    /**
     * Must be set before the first change arrives, since notifyDataChanged calls it.
     */
    public BaseExpandableListAdapter adapter;
    public final View listView;
    public final View emptyView;

    public MessageBoxManager(View listView, View emptyView) {
        this.listView = listView;
        this.emptyView = emptyView;
    }

    /**
     * Copies the group lists, because CleanNotificationManager refills its own on the next refresh,
     * but keeps each group's notification list, so that a handled notification leaves the manager
     * too.
     */
    @Override
    public void onNotificationsChanged(List<AppNotifyInfo> appNotifyInfos, List<List<StatusBarNotification>> groupedNotifications) {
        this.groups.clear();
        this.groups.addAll(appNotifyInfos);
        children.clear();
        children.addAll(groupedNotifications);
        // The adapter is told only after both lists are replaced, so it never sees them out of
        // step.
        notifyDataChanged();
        // Emptiness is judged by groups alone; a group with no notifications still shows the list.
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

    /** With nothing left in the box, the summary notification goes too. */
    public void showEmptyView() {
        CleanNotificationManager.getInstance().cancelNotification();
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    public void showListView() {
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }
}
