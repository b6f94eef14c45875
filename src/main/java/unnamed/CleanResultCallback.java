/*
 * Receives web view events on the clean result screen: closing a page scrolls the content, a news
 * click logs an event and opens the details screen, and visibility changes update the activity's
 * news state.
 */
package unnamed;

import android.view.View;

import com.talrobex.battery.business.result.CleanResultActivity;
import com.talrobex.battery.business.result.NewsDetailsActivity;
import com.talrobex.battery.business.result.view.CustomWebView;

public class CleanResultCallback implements CustomWebView.Callback {
  public final CleanResultActivity activity;

  public CleanResultCallback(CleanResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onWebPageClosed(View webPage, int reason) {
    activity.contentScroller.scroll(
        false, true);
  }

  @Override
  public boolean onNewsClicked(String topTitle) {
    AdStatistics.getInstance().logEvent("newsfeed", "news_click_result");
    activity.startActivity(NewsDetailsActivity.createIntent(topTitle));
    return true;
  }

  @Override
  public void onNewsVisibilityChanged(boolean visible, String title) {
    // The layout is only ever shown here; a hidden report sets the flag but leaves the layout's
    // visibility as it was.
    activity.newsHidden = !visible;
    if (visible) {
      activity.newsLayout.setVisibility(View.VISIBLE);
    }
  }
}
