/*
 * Handles the browser activity's confirm dialog buttons: positive runs the activity's static
 * onConfirm and then dismisses the dialog, while negative only dismisses it.
 */
package unnamed;

import com.talrobex.battery.business.ui.TalrobexBrowserActivity;

public class BrowserDialogCallback implements ConfirmDialogListener {
  public final TalrobexBrowserActivity activity;

  public BrowserDialogCallback(TalrobexBrowserActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPositiveClick() {
    TalrobexBrowserActivity.onConfirm(activity);
    activity.confirmDialog.dismiss();
  }

  @Override
  public void onNegativeClick() {
    activity.confirmDialog.dismiss();
  }
}
