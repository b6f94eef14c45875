package com.talrobex.battery.business.result.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * The news page under a result. Its script reports through the "newsBridge" object, whose calls
 * reach the callback on the main thread.
 */
public class CustomWebView extends WebView {
    /**
     * Receives the page's reports, always on the main thread.
     */
    public interface Callback {
        void onWebPageClosed(View webPage, int reason);

        boolean onNewsClicked(String topTitle);

        void onNewsVisibilityChanged(boolean visible, String title);
    }

    /**
     * May stay null. Every bridge call then does nothing.
     */
    public Callback callback;

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // The page's script reaches Bridge as window.newsBridge. Only methods marked
        // @JavascriptInterface are visible to it.
        addJavascriptInterface(new Bridge(), "newsBridge");
    }

    public class Bridge {
        @JavascriptInterface
        public void close(int reason) {
            // Bridge methods run on a WebView background thread, so the call is posted to the main
            // thread. The callback is read when the post runs, not when the script called.
            post(() -> {
                if (callback != null) {
                    callback.onWebPageClosed(CustomWebView.this, reason);
                }
            });
        }

        @JavascriptInterface
        public void openNews(String title) {
            post(() -> {
                if (callback != null) {
                    // The returned flag is not read here.
                    callback.onNewsClicked(title);
                }
            });
        }

        @JavascriptInterface
        public void setNewsVisible(boolean visible, String title) {
            post(() -> {
                if (callback != null) {
                    callback.onNewsVisibilityChanged(visible, title);
                }
            });
        }
    }
}
