/*
 * Handles the click on the function guide screen, choosing an action from the activity's
 * guideType. Type 10001 opens the system usage-access settings. Types 10002, 10003 and 10004
 * either return their own code as the activity result or start the cooling, memory boost or
 * message box screen. Any other type returns RESULT_OK. Each numbered branch logs a click event
 * first, and every branch except 10001 finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.talrobex.battery.business.clean.CoolingDownActivity;
import com.talrobex.battery.business.clean.MemoryBoostActivity;
import com.talrobex.battery.business.clean.MessageBoxOpenActivity;
import com.talrobex.battery.business.result.FunctionGuideActivity;
import com.power.sjsdw8d64dh.R;

public class FunctionGuideClickListener implements View.OnClickListener {
    public final FunctionGuideActivity activity;

    public FunctionGuideClickListener(FunctionGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (activity.guideType) {
            case 10001:
                AdStatistics.getInstance().logEvent("function_guide", "android8_click");
                // The settings screen is opened only when AppUtils reports it reachable; otherwise
                // a toast is shown, and in both cases the guide stays open.
                if (AppUtils.isUsageAccessSettingsAvailable(activity)) {
                    try {
                        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                        // NO_HISTORY keeps the settings screen out of the back stack once the user
                        // leaves it, and NEW_TASK with MULTIPLE_TASK launch it in a separate task.
                        // Any Throwable from startActivity is printed instead of crashing the
                        // click.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        activity.startActivity(intent);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.showToastResId(R.string.app_usage_guide_fail_unable_jump_settings);
                }
                break;
            case 10002:
                AdStatistics.getInstance().logEvent("function_guide", "cooling_click");
                // When the caller asked for a result, the guide type itself becomes the result
                // code and no new screen is started; finish() then delivers it.
                if (activity.returnResult) {
                    activity.setResult(10002);
                } else {
                    // Bundle.getBoolean returns false for a missing key, so the plain intent is
                    // the default.
                    if (activity.extras.getBoolean("extra_clean_guide")) {
                        activity.startActivity(CoolingDownActivity.createGuideIntent());
                    } else {
                        activity.startActivity(CoolingDownActivity.createIntent());
                    }
                }
                activity.finish();
                break;
            case 10003:
                AdStatistics.getInstance().logEvent("function_guide", "speed_click");
                if (activity.returnResult) {
                    activity.setResult(10003);
                } else {
                    if (activity.extras.getBoolean("extra_clean_guide")) {
                        activity.startActivity(MemoryBoostActivity.createGuideIntent());
                    } else {
                        activity.startActivity(MemoryBoostActivity.createIntent());
                    }
                }
                activity.finish();
                break;
            case 10004:
                AdStatistics.getInstance().logEvent("function_guide", "pushclean_click");
                if (activity.returnResult) {
                    activity.setResult(10004);
                } else {
                    activity.startActivity(MessageBoxOpenActivity.createIntent());
                }
                activity.finish();
                break;
            default:
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
        }
    }
}
