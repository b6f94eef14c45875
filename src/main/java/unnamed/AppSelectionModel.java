/*
 * Holds a list of app package entries for a selection screen, counts the entries marked selected,
 * and turns one entry at a time into an AppItem with a display name, an icon and a selection flag.
 * Each entry keeps its selection in its Bundle under ui_select.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.qihoo.cleandroid.sdk.i.processclear.AppPackageInfo;
import com.qihoo.cleandroid.sdk.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

public class AppSelectionModel {

    /**
     * This is created when the class loads, so AppContextHolder.context must already be set by
     * then.
     */
    public static PackageManager packageManager = AppContextHolder.context.getPackageManager();

    public List<AppPackageInfo> appPackages;
    public long updateTime;

    public AppSelectionModel() {

    }

    public void setAppPackages(List<AppPackageInfo> list) {
        this.appPackages = list;
        // A null list becomes an empty one, so getCount and getItem see a size of zero.
        if (this.appPackages == null) {
            this.appPackages = new ArrayList<>();
        }
    }

    public int countSelected() {
        int selectedCount = 0;
        if (appPackages == null || appPackages.size() == 0) {
            return selectedCount;
        }

        for (AppPackageInfo info : appPackages) {
            Bundle bundle = info.bundle;
            if (bundle != null) {
                if (bundle.getBoolean("ui_select")) {
                    selectedCount++;
                }
            }
        }

        return selectedCount;
    }

    public int getCount() {
        return appPackages == null
                ? 0
                : appPackages.size();
    }

    public AppItem getItem(int pos) {
        if (pos < 0 || pos >= getCount()) {
            return null;
        }

        final AppPackageInfo appPackage = appPackages.get(pos);

        final AppItem appItem = new AppItem();
        appItem.appName = SystemUtils.getAppName(appPackage.packageName, packageManager);
        // An entry with no bundle is not marked unselected here, yet countSelected does not count
        // it as selected either.
        appItem.unselected = (appPackage.bundle != null) && !appPackage.bundle.getBoolean("ui_select");

        Drawable drawable = null;
        if (appPackage.packageName != null) {
            try {
                drawable = packageManager.getApplicationIcon(appPackage.packageName);
            } catch (Exception e) {
                drawable = packageManager.getDefaultActivityIcon();
            }
        }
        appItem.icon = drawable;

        return appItem;
    }
}
