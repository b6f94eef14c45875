/*
 * On the a callback it casts tab.a to String, filters the uninstall app list with it and tells the
 * activity; b and c do nothing.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;
import com.talrobex.function.appmanage.uninstall.BaseAppUninstallActivity;

public class TabSelectListener implements TabLayout.c {
  public final BaseAppUninstallActivity activity;

  public TabSelectListener(BaseAppUninstallActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(TabLayout.g tab) {
    // Any exception, including a failed cast, is printed, and onTabChanged is skipped when the
    // exception comes before it.
    try {
      String label = (String) tab.a;
      activity.appListView.filter(label);
      activity.onTabChanged(label);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void b(TabLayout.g tab) {
    // empty
  }

  @Override
  public void c(TabLayout.g tab) {
    // empty
  }
}
