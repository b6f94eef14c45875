package unnamed;

import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Device and user ids: the device id is Android's ANDROID_ID; where that is missing, and for the
 * user id, a random id made once and kept in the "app" preferences.
 */
public class DeviceIds {

    public static String getDeviceId() {
        String androidId = Settings.Secure.getString(AppContextHolder.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // An empty ANDROID_ID falls back to the saved user id.
        return TextUtils.isEmpty(androidId) ? getUserId() : androidId;
    }

    /**
     * Synchronized so that two first calls can't save two different ids.
     */
    public static synchronized String getUserId() {
        String userId = Analytics.getString("user_id", null, "app");
        if (TextUtils.isEmpty(userId)) {
            userId = UUID.randomUUID().toString();
            Analytics.putString("user_id", userId, "app");
        }
        return userId;
    }
}
