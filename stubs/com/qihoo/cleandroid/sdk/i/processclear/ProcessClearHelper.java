package com.qihoo.cleandroid.sdk.i.processclear;

import android.content.Context;

/**
 * Stand-in for the cleaning SDK's process-clear helper (the SDK isn't served); the app only
 * creates it.
 */
public class ProcessClearHelper {
    public final Context context;

    public ProcessClearHelper(Context context) {
        this.context = context;
    }
}
