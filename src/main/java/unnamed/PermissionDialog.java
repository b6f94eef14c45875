package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.power.sjsdw8d64dh.R;

/**
 * Tells why a denied permission is needed; its positive button asks again or opens the app's
 * settings.
 */
public class PermissionDialog extends AppDialog {
    public interface ResultCallback {
        void onResult(boolean success, boolean toSettings);
    }

    public final Activity activity;
    public final String permission;
    public final int requestCode;
    public final ResultCallback callback;

    public PermissionDialog(Activity activity, String permission, int requestCode, ResultCallback callback) {
        super(activity);
        this.activity = activity;
        this.permission = permission;
        this.requestCode = requestCode;
        this.callback = callback;
        // The permission string is put into the rationale text exactly as given, not as a readable
        // label.
        this.message = activity.getString(R.string.permission_rationale, permission);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is set after super.onCreate, so the dialog's layout exists when
        // findViewById looks for the positive button.
        findViewById(R.id.dialog_positive).setOnClickListener(new PermissionRationaleClickListener(this));
    }
}
