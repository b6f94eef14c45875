/*
 * Copies activation and attribution fields between an ActivationInfo and JSON. writeToJson puts
 * five string fields into a request object, and update fills the bean from a response object,
 * including fields that writeToJson never sends.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivationInfoJson {
    public static void writeToJson(JSONObject params, ActivationInfo bean) {
        try {
            // Null fields are written as empty strings, so all five keys are always present in
            // params.
            params.put("jihuo_time", bean.jihuoTime == null ? "" : bean.jihuoTime);
            params.put("promotion_id", bean.promotionId == null ? "" : bean.promotionId);
            params.put("advertiser_id", bean.advertiserId == null ? "" : bean.advertiserId);
            params.put("channel", bean.channel == null ? "" : bean.channel);
            params.put("project_id", bean.projectId == null ? "" : bean.projectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void update(ActivationInfo info, JSONObject response) {
        info.jihuoTime = response.optString("jihuo_time");
        // The same jihuo_time key is read again as a number, and optInt yields 0 when it is
        // missing or not numeric.
        info.activationTime = response.optInt("jihuo_time");
        info.matchType = response.optInt("match_type");
        info.channel = response.optString("channel");
        info.promotionId = response.optString("promotion_id");
        info.advertiserId = response.optString("advertiser_id");

        info.time1 = response.optInt("time1");
        info.time2 = response.optInt("time2");
        info.time3 = response.optInt("time3");
        info.projectId = response.optString("project_id");
    }
}
