/*
 * Handles a tap on a notification row in the message list by firing the notification's content
 * intent, then removing it from the message manager's grouped lists and refreshing the screen. The
 * adapter's notifications and the manager's children and groups must keep the same group and child
 * indices, since one position pair indexes all three.
 */
package unnamed;

import android.app.PendingIntent;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.ExpandableListView;

import com.talrobex.function.messagebox.activity.BaseMessageListActivity;

import java.util.List;

public class ChildClickListener implements ExpandableListView.OnChildClickListener {
  public final BaseMessageListActivity activity;

  public ChildClickListener(BaseMessageListActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
    // Rapid repeat taps are swallowed by returning true without touching the lists.
    if (ClickUtils.isFastClick()) {
      return true;
    }

    List<List<StatusBarNotification>> notifications = activity.listAdapter.notifications;
    StatusBarNotification sbn = notifications.get(groupPosition).get(childPosition);

    // 点击之后应该执行通知栏的事件，然后删掉那条通知
    PendingIntent intent = sbn.getNotification().contentIntent;
    // A null contentIntent throws here and is caught, so the entry is still removed below.
    try {
      intent.send();
    } catch (PendingIntent.CanceledException e) {
      e.printStackTrace();
    } catch (NullPointerException e) {
      e.printStackTrace();
    }

    MessageBoxManager manager = activity.messageManager;
    manager.children.get(groupPosition).remove(childPosition);
    manager.groups.get(groupPosition).count--;
    // A group emptied by this removal is dropped from both lists; e.g. removing the only child of
    // group 2 shifts every later group down one index.
    if (manager.children.get(groupPosition).size() == 0) {
      manager.children.remove(groupPosition);
      manager.groups.remove(groupPosition);
    }
    manager.notifyDataChanged();
    if (manager.getCount() == 0) {
      manager.showEmptyView();
    } else {
      manager.showListView();
    }

    return true;
  }
}
