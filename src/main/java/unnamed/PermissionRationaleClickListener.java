package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.app.ActivityCompat;

public class PermissionRationaleClickListener implements View.OnClickListener {
        public final PermissionDialog dialog;

        public PermissionRationaleClickListener(PermissionDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // When a rationale can be shown the system dialog is requested again. Otherwise the
            // app details settings page is opened.
            boolean showNextRationale = ActivityCompat.shouldShowRequestPermissionRationale(dialog.activity, dialog.permission);
            boolean success = false;
            if (showNextRationale) {
                ActivityCompat.requestPermissions(dialog.activity, new String[]{dialog.permission}, dialog.requestCode);
                success = true;
            } else {
                // 无法再弹出授权框时跳转到应用详情设置页
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", dialog.activity.getPackageName(), null));
                // If no activity handles the settings intent, success stays false.
                if (intent.resolveActivity(dialog.activity.getPackageManager()) != null) {
                    dialog.activity.startActivityForResult(intent, dialog.requestCode);
                    success = true;
                }
            }
            if (dialog.callback != null) {
                // The second argument is true when the settings path was taken.
                dialog.callback.onResult(success, !showNextRationale);
            }
            dialog.dismiss();
        }
    }
