/*
 * Handles a tap on the one-key permission button. Taps within 600 ms of the last handled one are
 * dropped. Otherwise the activity's report tag goes to the registered callback, if any, and then
 * permissions are requested (after logging a start event) or the activity is told they are already
 * granted.
 */
package unnamed;

import android.view.View;

import com.talrobex.watchdog.permission.ui.AbsOneKeyPermissionActivity;

public class PermissionClickListener implements View.OnClickListener {



    public final AbsOneKeyPermissionActivity activity;

    public PermissionClickListener(AbsOneKeyPermissionActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onClick(View v) {
        // Ignore clicks that come within 600 ms of the previous one
        if (Math.abs(System.currentTimeMillis() - activity.lastClickTime) < 600L) {
            return;
        }
        ReportCallback reportCallback = ServiceRegistry.Holder.instance.reportCallback;
        if (reportCallback != null) {
            reportCallback.onSuccess(activity.reportTag);
        }
        if (!PermissionUtils.hasAllPermissions()) {
            AdStatistics.getInstance().logEvent("permission", "request_permission_start");
            activity.requestPermission(0);
        } else {
            activity.onPermissionsGranted();
        }
        // This is stamped only after a handled tap, so a burst of ignored taps does not push the
        // 600 ms window forward.
        activity.lastClickTime = System.currentTimeMillis();
    }
}
