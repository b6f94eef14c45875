package com.talrobex.battery.business.result;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talrobex.framework.view.NaviBar;

import unnamed.AppContextHolder;

/**
 * One news item, under a bar with its title.
 */
public class NewsDetailsActivity extends Activity {
    public static final String EXTRA_TITLE = "extra_title";

    /**
     * Built on the application context, so starting it outside an activity needs
     * FLAG_ACTIVITY_NEW_TASK. The title is the only extra read.
     */
    public static Intent createIntent(String title) {
        return new Intent(AppContextHolder.context, NewsDetailsActivity.class).putExtra(EXTRA_TITLE, title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NaviBar naviBar = new NaviBar(this);
        naviBar.setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        setContentView(naviBar);
    }
}
