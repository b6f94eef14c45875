package com.talrobex.function.necessary;

import android.app.Activity;
import android.os.Bundle;

import com.talrobex.framework.view.HintView;

import unnamed.AppUtils;
import unnamed.NoDataRetryClickListener;

/**
 * The list of necessary apps. No list is served to this build, so a load on a network finds
 * none; without a network the hint offers a retry.
 */
public class BaseAppNecessaryActivity extends Activity {
    public HintView hintView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null attributes: the view is built in code, not inflated.
        hintView = new HintView(this, null);
        hintView.setOnClickListener(new NoDataRetryClickListener(this));
        setContentView(hintView);
        loadData();
    }

    public void loadData() {
        hintView.setModel(HintView.Model.LOADING);
        // The result depends only on network state. With a network it is NO_DATA; without one it
        // is NET_ERROR.
        hintView.setModel(AppUtils.isNetworkAvailable() ? HintView.Model.NO_DATA : HintView.Model.NET_ERROR);
    }
}
