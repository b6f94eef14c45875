/*
 * Click listener that keeps nothing from its dialog argument and takes no action on click.
 */
package unnamed;

import android.view.View;

import com.talrobex.function.splash.SplashPrivacy.SplashPrivacyDialogImpl;

public class PrivacyDialogClickListener implements View.OnClickListener {
  public PrivacyDialogClickListener(SplashPrivacyDialogImpl dialog) {
  }

  @Override
  public void onClick(View v) {
  }
}
