package unnamed;

import android.view.View;

import com.talrobex.battery.business.settings.ResidentNotificationSettingActivity;
import com.power.sjsdw8d64dh.R;

public class RamPushSwitchListener implements View.OnClickListener {
        public final ResidentNotificationSettingActivity.SettingAdapter.ItemHolder viewHolder;

        public RamPushSwitchListener(ResidentNotificationSettingActivity.SettingAdapter adapter,
                                     ResidentNotificationSettingActivity.SettingAdapter.ItemHolder viewHolder) {
            this.viewHolder = viewHolder;
        }

        @Override
        public void onClick(View view) {
            // The new state is the inverse of the stored one. The icon follows that new value
            // without reading it back.
            boolean open = !NotificationSettings.isRamPushOpen();
            Analytics.putBoolean("is_open_ram_push_switch", open, null);
            viewHolder.switchView.setImageResource(open ? R.drawable.on : R.drawable.off);
        }
    }
