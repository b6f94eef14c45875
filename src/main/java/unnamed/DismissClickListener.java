/*
 * Click listener that dismisses the given AppDialog whenever the view it is set on is clicked.
 */
package unnamed;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {

  public final AppDialog dialog;

  public DismissClickListener(AppDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
  }
}
