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
        FunctionGuideActivity act = activity;
        // Every branch first logs a stats click event for its guide type.
        switch (act.guideType) {
            case 10001:
                AdStatistics.getInstance().onEvent("function_guide", "android8_click");
                if (AppUtils.isUsageAccessSettingsAvailable(act)) {
                    try {
                        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                        // NO_HISTORY keeps the settings screen off the back stack. NEW_TASK with
                        // MULTIPLE_TASK opens it in a task of its own.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        act.startActivity(intent);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.showToastResId(R.string.app_usage_guide_fail_unable_jump_settings);
                }
                break;
            case 10002:
                AdStatistics.getInstance().onEvent("function_guide", "cooling_click");
                // When a result is expected, the guide type itself is returned as the result code
                // and the caller decides what to open. Otherwise the target screen is started
                // here.
                if (act.returnResult) {
                    act.setResult(10002);
                } else {
                    // If the flag is missing it reads as false, which opens the normal intent.
                    if (act.extras.getBoolean("extra_clean_guide")) {
                        act.startActivity(CoolingDownActivity.createGuideIntent());
                    } else {
                        act.startActivity(CoolingDownActivity.createIntent());
                    }
                }
                act.finish();
                break;
            case 10003:
                AdStatistics.getInstance().onEvent("function_guide", "speed_click");
                if (act.returnResult) {
                    act.setResult(10003);
                } else {
                    if (act.extras.getBoolean("extra_clean_guide")) {
                        act.startActivity(MemoryBoostActivity.createGuideIntent());
                    } else {
                        act.startActivity(MemoryBoostActivity.createIntent());
                    }
                }
                act.finish();
                break;
            case 10004:
                AdStatistics.getInstance().onEvent("function_guide", "pushclean_click");
                if (act.returnResult) {
                    act.setResult(10004);
                } else {
                    act.startActivity(MessageBoxOpenActivity.createIntent());
                }
                act.finish();
                break;
            // Unknown guide types just close the activity with RESULT_OK.
            default:
                act.setResult(Activity.RESULT_OK);
                act.finish();
                break;
        }
    }
}
