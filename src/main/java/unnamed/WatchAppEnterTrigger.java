package unnamed;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * Trigger for entering a watched app.
 */
public class WatchAppEnterTrigger extends AdTriggerConfig {
    public WatchAppEnterTrigger(@Nullable JSONObject json) {
        super(json);
    }

    /**
     * The key maps to "app_start_ad" for ad analytics.
     */
    @Override
    public String getTriggerKey() {
        return "watch_app_enter_key";
    }

}
