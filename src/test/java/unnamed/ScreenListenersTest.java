package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.power.sjsdw8d64dh.R;
import com.talrobex.battery.business.ad.config.MotionGeneralAdImpl;
import com.talrobex.battery.business.clean.CoolingDownActivity;
import com.talrobex.battery.business.result.CleanResultActivity;
import com.talrobex.battery.business.result.NewsDetailsActivity;
import com.talrobex.battery.business.result.view.CustomWebView;
import com.talrobex.battery.business.ui.TalrobexBrowserActivity;
import com.talrobex.framework.view.HintView;
import com.talrobex.framework.view.NaviBar;
import com.talrobex.function.necessary.BaseAppNecessaryActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class ScreenListenersTest {
    private final List<String> calls = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        // With the choreographer paused, frames come only as the main looper clock moves, so
        // animations advance only through idleFor.
        ShadowChoreographer.setPaused(true);
        activity = Robolectric.setupActivity(Activity.class);
    }

    /**
     * Moves the clock in 16 ms steps, about one frame each, so frame callbacks run at every step;
     * idleFor(20) runs two steps, 32 ms in all.
     */
    private static void idleFor(long millis) {
        for (long time = 0; time < millis; time += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void visibleRangeReportsItemsThatEnterAndLeave() {
        VisibleRangeScrollListener scroll = new VisibleRangeScrollListener(new VisibleRangeTracker(), null,
                new VisibleRangeTracker.Listener() {
                    @Override
                    public void onItemVisible(int position) {
                        calls.add("+" + position);
                    }

                    @Override
                    public void onItemInvisible(int position) {
                        calls.add("-" + position);
                    }
                });
        // Ranges are inclusive: reset(0, 3) reports +0 to +3, reset(2, 5) then reports -0, -1, +4,
        // +5, and reset(1, 4) reports +1, -5.
        scroll.reset(0, 3);
        scroll.reset(2, 5);
        scroll.reset(1, 4);
        // reset(1, 1) must report nothing: the expected list ends at -5.
        scroll.reset(1, 1);
        assertEquals("[+0, +1, +2, +3, -0, -1, +4, +5, +1, -5]", calls.toString());
    }

    @Test
    public void coolingBackgroundFloatsFlakesAndRemovesThem() {
        ViewGroup background = (ViewGroup) ((ViewGroup) Robolectric.setupActivity(CoolingDownActivity.class)
                .findViewById(android.R.id.content)).getChildAt(0);
        // After 20 ms the first flake is already in the background.
        idleFor(20);
        View firstFlake = background.getChildAt(0);
        assertTrue(firstFlake instanceof ImageView);
        // 2.5 s later that flake has been removed while others were added, so more than two
        // children remain.
        idleFor(2500);
        assertNull(firstFlake.getParent());
        assertTrue(background.getChildCount() > 2);
    }

    @Test
    public void motionAdKeepsItsTextInFrontOfTheImage() {
        FrameLayout ad = new FrameLayout(activity);
        View content = new View(activity), title = new View(activity), logo = new View(activity);
        ImageView image = new ImageView(activity);
        for (View view : new View[]{content, title, logo, image}) {
            ad.addView(view);
        }
        // One call at 700 ms, past the 600 ms duration of a repeating animation, is enough for the
        // listener to run.
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(600L);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setAnimationListener(new BringToFrontAnimationListener(new MotionGeneralAdImpl.ViewHolder(logo, title, content), image));
        animation.setStartTime(0);
        animation.getTransformation(700, new Transformation());
        // The image ends at the back and the content at the front, though content was added first.
        assertSame(image, ad.getChildAt(0));
        assertSame(content, ad.getChildAt(3));
    }

    @Test
    public void naviBarBackEmptiesThePanelOrClosesTheScreen() {
        ContextualPanel panel = new ContextualPanel(activity);
        // Back on a panel that holds a view empties the panel.
        panel.container.addView(new View(activity));
        panel.naviBar.getChildAt(0).performClick();
        assertEquals(0, panel.container.getChildCount());

        // A news screen shows the title from its intent, and back there finishes the screen.
        Activity news = Robolectric.buildActivity(NewsDetailsActivity.class, NewsDetailsActivity.createIntent("Title")).setup().get();
        NaviBar naviBar = (NaviBar) ((ViewGroup) news.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Title", naviBar.titleView.getText().toString());
        naviBar.getChildAt(0).performClick();
        assertTrue(news.isFinishing());
    }

    @Test
    public void retryReloadsUnlessThereIsNoData() {
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // Kept so the network can be put back for the retry.
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        BaseAppNecessaryActivity screen = Robolectric.setupActivity(BaseAppNecessaryActivity.class);
        assertEquals(HintView.Model.NET_ERROR, screen.hintView.getCurModel());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the network back, a click reloads and the screen reaches NO_DATA.
        screen.hintView.performClick();
        assertEquals(HintView.Model.NO_DATA, screen.hintView.getCurModel());
        // Once at NO_DATA, a click without network leaves it at NO_DATA instead of going back to
        // NET_ERROR.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        screen.hintView.performClick();
        assertEquals(HintView.Model.NO_DATA, screen.hintView.getCurModel());
    }

    @Test
    public void newsPageShowsOpensAndClosesNews() {
        CleanResultActivity result = Robolectric.setupActivity(CleanResultActivity.class);
        // The bridge is called as the page's script would call it.
        CustomWebView.Bridge bridge = (CustomWebView.Bridge) shadowOf(result.webView).getJavascriptInterface("newsBridge");
        bridge.setNewsVisible(true, "Top");
        bridge.openNews("Top");
        idleFor(100);
        // Scrolled down before close, so the last assertion shows that closing returns the
        // scroller to the top.
        result.contentScroller.scrollTo(0, 300);
        bridge.close(1);
        idleFor(100);
        // The news layout is still visible after close.
        assertEquals(View.VISIBLE, result.newsLayout.getVisibility());
        Intent news = shadowOf(result).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("Top", news.getStringExtra(NewsDetailsActivity.EXTRA_TITLE));
        assertEquals(0, result.contentScroller.getScrollY());
    }

    @Test
    public void browserConfirmsBeforeClosing() {
        TalrobexBrowserActivity browser = Robolectric.setupActivity(TalrobexBrowserActivity.class);
        // Back only opens the confirm dialog; the negative button dismisses it and the browser
        // stays.
        browser.onBackPressed();
        browser.confirmDialog.findViewById(R.id.dialog_negative).performClick();
        assertFalse(browser.confirmDialog.isShowing());
        assertFalse(browser.isFinishing());
        // A second back followed by the positive button dismisses the dialog and finishes the
        // browser.
        browser.onBackPressed();
        browser.confirmDialog.findViewById(R.id.dialog_positive).performClick();
        assertFalse(browser.confirmDialog.isShowing());
        assertTrue(browser.isFinishing());

        // A plain AppDialog's negative button dismisses it too.
        AppDialog dialog = new AppDialog(activity);
        dialog.show();
        dialog.findViewById(R.id.dialog_negative).performClick();
        assertFalse(dialog.isShowing());
    }
}
