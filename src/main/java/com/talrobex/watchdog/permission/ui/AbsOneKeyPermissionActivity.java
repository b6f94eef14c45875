package com.talrobex.watchdog.permission.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.power.sjsdw8d64dh.R;

import java.util.List;

import unnamed.AppUtils;
import unnamed.PermissionClickListener;
import unnamed.PermissionDialog;
import unnamed.PermissionUtils;

/**
 * Grants every permission the app needs with one button. A denied permission is explained in a
 * PermissionDialog, which asks again or opens the app's settings.
 */
public class AbsOneKeyPermissionActivity extends Activity {
    public long lastClickTime;
    public String reportTag = "one_key_permission";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_key_permission);
        findViewById(R.id.permission_grant).setOnClickListener(new PermissionClickListener(this));
    }

    public void requestPermission(int requestCode) {
        List<String> missing = PermissionUtils.getMissingPermissions();
        // Only the permissions that are still missing are requested.
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Stops at the first denied permission, so each result shows at most one dialog.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                new PermissionDialog(this, permissions[i], requestCode, (success, toSettings) -> {
                    // On failure only a toast is shown and the screen stays open.
                    if (!success) {
                        AppUtils.showToastResId(R.string.permission_unable_jump_settings);
                    }
                }).show();
                return;
            }
        }
        // The result covers only the permissions asked in this request, so all of them are checked
        // again.
        if (PermissionUtils.hasAllPermissions()) {
            onPermissionsGranted();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from another screen, such as the app's settings, closes this one only once
        // every permission is granted.
        if (PermissionUtils.hasAllPermissions()) {
            onPermissionsGranted();
        }
    }

    public void onPermissionsGranted() {
        // RESULT_OK tells the caller that everything was granted.
        setResult(RESULT_OK);
        finish();
    }
}
