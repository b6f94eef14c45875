/*
 * Describes one ad source by sdk number, id, cpm and ad group, set directly or read from JSON with
 * defaults for missing keys.
 */
package unnamed;

import org.json.JSONObject;

public class AdTypeConfig {
    public int sdk;
    public String id;
    public int cpm;
    public String adGroup = "";

    public AdTypeConfig() {
    }

    public AdTypeConfig(int sdk, String id) {
        this.sdk = sdk;
        this.id = id;
    }

    public AdTypeConfig(JSONObject json) {
        sdk = json.optInt("sdk", 0);
        id = json.optString("id", "");
        try {
            // A JSON number is read through its string form, so 12 and "12" both give 12; text
            // that does not parse, such as "1.5", gives 0 instead of failing the whole object.
            cpm = Integer.parseInt(json.optString("cpm", "0"));
        } catch (NumberFormatException e) {
            cpm = 0;
        }
        adGroup = json.optString("ad_group", "");
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getAdGroup() {
        return adGroup == null ? "" : adGroup;
    }


    @Override
    public String toString() {
        return "AdTypeConfig{" +
                "sdk=" + sdk +
                ", id='" + id + '\'' +
                ", cpm=" + cpm +
                ", adGroup='" + adGroup + '\'' +
                '}';
    }
}
