package unnamed;

import android.view.View;

import com.talrobex.framework.view.NaviBar;

public class NaviBarBackClickListener implements View.OnClickListener {
        public final NaviBar naviBar;

        public NaviBarBackClickListener(NaviBar naviBar) {
            this.naviBar = naviBar;
        }

        @Override
        public void onClick(View v) {
            // Passes this bar to the static handler so it knows which bar was clicked.
            NaviBar.handleBackClick(naviBar);
        }
    }
