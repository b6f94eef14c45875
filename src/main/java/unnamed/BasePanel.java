package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.talrobex.framework.view.NaviBar;

/**
 * A panel of content under a navigation bar, whose back button empties it.
 */
public class BasePanel extends LinearLayout {
    public final NaviBar naviBar;
    public final FrameLayout container;

    public BasePanel(Context context) {
        super(context);
        setOrientation(VERTICAL);
        naviBar = new NaviBar(context);
        // The listener gets this panel so the back button can empty it.
        naviBar.callback = new NaviBarListener(this);
        addView(naviBar);
        container = new FrameLayout(context);
        // Height 0 with weight 1 makes the container take all the space the bar leaves.
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }
}
