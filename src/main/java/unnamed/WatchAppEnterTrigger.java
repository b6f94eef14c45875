/*
 * Ad trigger config that reports the "watch_app_enter_key" code and passes its possibly null JSON
 * to GeneralAdConfig.
 */
package unnamed;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * Trigger for entering a watched app.
 */
public class WatchAppEnterTrigger extends GeneralAdConfig {
    public WatchAppEnterTrigger(@Nullable JSONObject json) {
        super(json);
    }

    @Override
    public String getAdKey() {
        return "watch_app_enter_key";
    }

}
