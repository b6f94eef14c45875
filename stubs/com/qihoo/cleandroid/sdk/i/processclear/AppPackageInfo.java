package com.qihoo.cleandroid.sdk.i.processclear;

import android.os.Bundle;

/**
 * Stand-in for the cleaning SDK's running-package entry (the SDK isn't served); the bundle holds
 * UI state such as "ui_select".
 */
public class AppPackageInfo {
    public String packageName;
    public Bundle bundle;
}
