/*
 * Retry click handler that reloads the activity's data, except when the hint view is in its
 * NO_DATA model, where the click is ignored.
 */
package unnamed;

import android.view.View;

import com.talrobex.framework.view.HintView;
import com.talrobex.function.necessary.BaseAppNecessaryActivity;

public class NoDataRetryClickListener implements View.OnClickListener {
  public final BaseAppNecessaryActivity activity;

  public NoDataRetryClickListener(BaseAppNecessaryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.hintView.getCurModel() == HintView.Model.NO_DATA) {
      return;
    }
    activity.loadData();
  }
}
