package com.talrobex.battery.business.result;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.power.sjsdw8d64dh.R;
import com.talrobex.battery.business.result.view.ContentScroller;
import com.talrobex.battery.business.result.view.CustomWebView;

import unnamed.CleanResultCallback;

/**
 * The result of a cleaning, with news under it once the news page says it has some.
 */
public class CleanResultActivity extends Activity {
    public ContentScroller contentScroller;
    public View newsLayout;
    public CustomWebView webView;
    /**
     * Starts hidden. The news layout shows only after the page reports news through the web view's
     * callback.
     */
    public boolean newsHidden = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clean_result);
        contentScroller = findViewById(R.id.result_scroller);
        newsLayout = findViewById(R.id.result_news);
        webView = findViewById(R.id.result_news_web);
        webView.callback = new CleanResultCallback(this);
    }
}
