package unnamed;

import android.content.Context;

import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils;

/**
 * Builds the module through which the cleaning SDK reaches the app.
 */
public class ClearModuleFactory {
    /**
     * The arguments go straight to the SDK; the authorization code is passed as given.
     */
    public static ClearSDKUtils.ClearModule create(Context context, Object functionManager, String authorizationCode) {
        return new ClearSDKUtils.ClearModule(context, functionManager, authorizationCode);
    }
}
