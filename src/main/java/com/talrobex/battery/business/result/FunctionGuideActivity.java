package com.talrobex.battery.business.result;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.power.sjsdw8d64dh.R;

import unnamed.FunctionGuideClickListener;

/**
 * Guides the user to one function: usage access (10001), cooling (10002), memory boost (10003)
 * or notification cleaning (10004).
 */
public class FunctionGuideActivity extends Activity {
    public static final String EXTRA_GUIDE_TYPE = "extra_guide_type";
    public static final String EXTRA_RETURN_RESULT = "extra_return_result";

    public int guideType;
    public boolean returnResult;
    public Bundle extras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras fall back to an empty bundle, which gives type 0 and no returned result.
        extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        guideType = extras.getInt(EXTRA_GUIDE_TYPE);
        returnResult = extras.getBoolean(EXTRA_RETURN_RESULT);
        setContentView(R.layout.function_guide);
        String[] messages = getResources().getStringArray(R.array.function_guide_messages);
        // Types start at 10001, so 10003 gives index 2. Any other type leaves the message unset.
        int index = guideType - 10001;
        if (index >= 0 && index < messages.length) {
            ((TextView) findViewById(R.id.guide_message)).setText(messages[index]);
        }
        findViewById(R.id.guide_go).setOnClickListener(new FunctionGuideClickListener(this));
    }
}
