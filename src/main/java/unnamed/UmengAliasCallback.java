/*
 * Logs whether adding a push alias succeeded, with its message, under the UmengPush tag.
 */
package unnamed;

import com.umeng.message.api.UPushAliasCallback;

public class UmengAliasCallback implements UPushAliasCallback {
    @Override
    public void onMessage(final boolean isSuccess, final String message) {
        Logger.log("UmengPush", "add alias: " + isSuccess + ", msg: " + message);
    }
}
