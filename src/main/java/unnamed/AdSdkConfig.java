package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * The ad SDK's set-up that AdManager.initAdSdk fills and hands to ServiceLocator.
 */
public class AdSdkConfig {
    /**
     * The only field fixed at construction. AdManager.initAdSdk fills in the rest before handing
     * the config on.
     */
    public final Context context;
    public String appName;
    public String appId;
    public String partnerId;
    public String mediaId;
    public String appSecret;
    public String extraData;
    public Map<String, String> extraParams;
    public Map<String, String> customParams;
    public boolean enabled;
    public boolean manualProtect;
    public boolean manualProtectV2;
    public boolean logEnabled;
    public PrivacyProvider privacyProvider;
    public int screenWidth;
    public int feedWidth;
    /** Hands out the loader of each ad network; ServiceLocator keeps its own when this is null. */
    public AdLoaderProvider adapterFactory;

    public AdSdkConfig(Context context) {
        this.context = context;
    }
}
