/*
 * Navigation bar callback: a left click removes every view from the page's container, a right
 * click does nothing.
 */
package unnamed;

import com.talrobex.framework.view.NaviBar;

public class NaviBarListener implements NaviBar.Callback {
  public final BasePanel page;

  public NaviBarListener(BasePanel page) {
    this.page = page;
  }

  @Override
  public void onLeftClick() {
    page.container.removeAllViews();
  }

  @Override
  public void onRightClick() {

  }
}
