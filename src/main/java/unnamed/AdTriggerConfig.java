package unnamed;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * GeneralAdConfig for triggers that name their key getTriggerKey: it is their getAdKey.
 */
public abstract class AdTriggerConfig extends GeneralAdConfig {
    public AdTriggerConfig(@Nullable JSONObject json) {
        super(json);
    }

    public abstract String getTriggerKey();

    @Override
    public String getAdKey() {
        return getTriggerKey();
    }
}
