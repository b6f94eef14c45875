package com.talrobex.battery.business.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.power.sjsdw8d64dh.R;

import unnamed.AppDialog;
import unnamed.BrowserDialogCallback;

/**
 * Shows a web page; leaving it is confirmed first.
 */
public class TalrobexBrowserActivity extends Activity {
    public static final String EXTRA_URL = "extra_url";

    public WebView webView;
    public AppDialog confirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // Without a url extra the page stays blank, and back still leads to the confirm dialog.
        if (url != null) {
            webView.loadUrl(url);
        }
        confirmDialog = new AppDialog(this);
        confirmDialog.message = getText(R.string.browser_close_confirm);
        confirmDialog.listener = new BrowserDialogCallback(this);
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first. It asks before closing only at the history's start.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            confirmDialog.show();
        }
    }

    /**
     * Runs when the dialog is confirmed, and ends the screen.
     */
    public static void onConfirm(TalrobexBrowserActivity activity) {
        activity.finish();
    }
}
