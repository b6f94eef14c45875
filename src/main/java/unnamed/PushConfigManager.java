package unnamed;

import android.content.Intent;

import com.talrobex.function.messagebox.activity.BaseMessageListActivity;

import java.util.HashMap;
import java.util.Map;

public class PushConfigManager {
    public static PushConfig config;

    /**
     * Adds no packages to the whitelist and opens the message list.
     */
    public static class DefaultPushConfig implements PushConfig {
        @Override
        public Map<String, String> getWhiteList() {
            // Each call returns a fresh empty map, so callers' changes never persist.
            return new HashMap<>();
        }

        @Override
        public Intent getIntent(boolean newTask) {
            Intent intent = new Intent(AppContextHolder.context, BaseMessageListActivity.class);
            if (newTask) {
                // CLEAR_TOP brings back an open message list rather than stacking another on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            return intent;
        }
    }
}
