/*
 * Cancel listener that dismisses the cancelled dialog; the AppDialog passed to the constructor is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogCancelListener2 implements DialogInterface.OnCancelListener {
  public DialogCancelListener2(AppDialog dialog) {
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    dialog.dismiss();
  }
}
