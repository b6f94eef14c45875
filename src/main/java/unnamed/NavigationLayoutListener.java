/*
 * On each global layout, decides whether a NavigationView draws its top and bottom inset
 * foregrounds. The top one is drawn when the view sits at screen y 0, and the presenter's flag is
 * updated and a() called only when that state changes. With an Activity context, the bottom one is
 * drawn only when the content area and the view have the same height and the navigation bar color
 * is not fully transparent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewTreeObserver;

import com.google.android.material.internal.NavigationMenuPresenter;
import com.google.android.material.navigation.NavigationView;

public class NavigationLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final NavigationView navigationView;

  public NavigationLayoutListener(NavigationView navigationView) {
    this.navigationView = navigationView;
  }

  @Override
  public void onGlobalLayout() {
    this.navigationView.getLocationOnScreen(this.navigationView.tmpLocation);
    boolean isBehindStatusBar = navigationView.tmpLocation[1] == 0;
    NavigationMenuPresenter navigationMenuPresenter = navigationView.presenter;
    // Comparing first means a() runs only when the state flips, not on every layout pass.
    if (navigationMenuPresenter.q != isBehindStatusBar) {
      navigationMenuPresenter.q = isBehindStatusBar;
      navigationMenuPresenter.a();
    }
    navigationView.setDrawTopInsetForeground(isBehindStatusBar);
    Context context = this.navigationView.getContext();
    if (context instanceof Activity) {
      Activity activity = (Activity) context;
      boolean isBehindSystemNav = activity.findViewById(android.R.id.content).getHeight() == this.navigationView.getHeight();
      boolean hasNonZeroAlpha = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
      if (isBehindSystemNav && hasNonZeroAlpha) {
        navigationView.setDrawBottomInsetForeground(true);
      } else {
        navigationView.setDrawBottomInsetForeground(false);
      }
    }
  }
}
