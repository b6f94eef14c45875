package unnamed;

import android.graphics.drawable.Drawable;

/**
 * One row of the app list that AppSelectionModel builds.
 */
public class AppItem {
    public String appName;
    /**
     * A new item starts with this false, which means selected.
     */
    public boolean unselected;
    public Drawable icon;
}
