package unnamed;

import org.json.JSONObject;

/**
 * The content SDK's settings (AdManager.initConstants): its ids and ad slots, and the content
 * entry.
 */
public class ContentSdkConfig {
    public static Params params;

    public static class Params {
        public final String appId;
        public final String logAppId;
        public final String partner;
        public final String secureKey;
        public final String newsListSlot;
        public final String detailPageTopSlot;

        public Params(JSONObject json) {
            // Missing keys read as empty strings, not null.
            appId = json.optString("dp_sdk_app_id");
            logAppId = json.optString("log_app_id");
            partner = json.optString("dp_sdk_partner");
            secureKey = json.optString("dp_sdk_secure_key");
            newsListSlot = json.optString("ad_slot_news_list");
            detailPageTopSlot = json.optString("ad_slot_detail_page_top");
            // Every construction replaces the shared params, so the last one parsed wins.
            ContentSdkConfig.params = this;
        }
    }

    public static class Entry {
        public final long contentId;
        public final long entryElementId;

        public Entry(JSONObject json) {
            // Missing ids read as 0.
            contentId = json.optLong("content_id");
            entryElementId = json.optLong("entry_element_id");
        }
    }
}
