package com.talrobex.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.power.sjsdw8d64dh.R;

/**
 * Tells the state of a screen's data: loading, none, or no network.
 */
public class HintView extends TextView {
    public enum Model {
        LOADING, NO_DATA, NET_ERROR
    }

    private Model curModel;

    public HintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Starts in the loading state, so getCurModel is not null after construction.
        setModel(Model.LOADING);
    }

    public Model getCurModel() {
        return curModel;
    }

    public void setModel(Model model) {
        curModel = model;
        // Any other model, null included, shows the network error text.
        setText(model == Model.LOADING ? R.string.hint_loading
                : model == Model.NO_DATA ? R.string.hint_no_data : R.string.hint_net_error);
    }
}
