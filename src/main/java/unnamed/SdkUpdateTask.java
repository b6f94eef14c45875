package unnamed;

import android.content.Context;
import android.util.Log;

import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils;

import java.io.IOException;

/**
 * Fetches the cleaning SDK's daily rule update. A failure is logged, and the next try waits for
 * the day limit that CleanSdkManager keeps.
 */
public class SdkUpdateTask implements Runnable {
    public final Context context;

    public SdkUpdateTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            // Runs on whatever thread runs this task.
            ClearSDKUtils.updateRules(context);
            Log.d("CleanSdkInit", "clean SDK rules updated");
        } catch (IOException e) {
            // Only IOException is caught; any other exception reaches the thread running the task.
            Log.w("CleanSdkInit", "clean SDK update failed", e);
        }
    }
}
