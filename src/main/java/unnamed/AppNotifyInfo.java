package unnamed;

import android.graphics.drawable.Drawable;

/**
 * One app's group in the message box: its notification count, newest post time, icon and label.
 */
public class AppNotifyInfo {
    public final String packageName;
    public int count;
    public long postTime;
    public Drawable icon;
    public CharSequence label;

    /**
     * icon, label and postTime stay unset until filled in after construction.
     */
    public AppNotifyInfo(String packageName, int count) {
        this.packageName = packageName;
        this.count = count;
    }
}
