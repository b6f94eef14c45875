/*
 * Builds the new_user request for the middle-end service and applies its reply. The constructor
 * restores saved activation info from shared prefs and derives a delivery platform code from the
 * app channel. The inner callback sends that code with the IP addresses, merges the reply into the
 * same info object, saves it under the same prefs key, and on a channel mismatch switches the app
 * channel and refreshes config.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MiddleEndRequest extends BaseRequest {

    /**
     * Fixed at construction from the channel prefix, so a later channel switch in the callback
     * does not change it.
     */
    public final int deliveryPlatform;

    public final ActivationInfo channelInfo;

    public AdConfig config;

    public MiddleEndListener listener;

    public MiddleEndRequest(AdConfig config, MiddleEndListener listener) {
        this.config = config;
        this.listener = listener;
        ActivationInfo info = new ActivationInfo();
        String dataStr = Prefs.getSharedString("sp_middleend_info", null, "da.mid-end");
        JSONObject data = null;
        // Without saved data, or when it fails to parse, the info keeps the values a new
        // ActivationInfo starts with.
        if (dataStr != null) {
            try {
                data = new JSONObject(dataStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (data != null) {
                ActivationInfoJson.update(info, data);
            }
        }
        channelInfo = info;
        // Prefix match: "ch01" gives 1, "ks01" gives 2, anything else 0; appInfo.channel must not
        // be null here.
        if (AppContextHolder.appInfo.channel.startsWith("ch")) {
            deliveryPlatform = 1;
        } else if (AppContextHolder.appInfo.channel.startsWith("ks")) {
            deliveryPlatform = 2;
        } else {
            deliveryPlatform = 0;
        }
    }

    // 中台信息有效且已有激活时间
    public boolean isReady() {
        return channelInfo.isValid()
                && channelInfo.activationTime != 0;
    }

    /**
     * Inner class, so it reads and updates the enclosing request's channelInfo, listener and
     * config.
     */
    public class NewUserCallback extends RequestHandler {


        @Override
        public boolean onResponse(boolean success, JSONObject data) {
            if (!success) {
                return false;
            }
            if (data != null) {
                int errno = data.optInt("errno");
                data = data.optJSONObject("data");
                // Only a zero errno together with a data object updates anything; from here on
                // data refers to that inner object.
                if (errno == 0
                        && data != null) {
                    // 存储之前的激活时间
                    int preActivationTime = channelInfo.activationTime;
                    ActivationInfoJson.update(channelInfo, data);
                    // Saving the raw data lets the next request's constructor start from this
                    // reply.
                    Prefs.putSharedString("sp_middleend_info", data.toString(), "da.mid-end");
                    // 渠道号比较
                    String clientChannel = AppContextHolder.appInfo.channel;
                    // Runs when the client channel is set and differs from the server's, and only
                    // while a listener is present.
                    if (!TextUtils.isEmpty(clientChannel)
                            && !TextUtils.equals(channelInfo.channel, AppContextHolder.appInfo.channel)) {
                        if (listener != null) {
                            // 更新渠道号
                            String newChannel = channelInfo.channel;
                            AppInfo appInfo = AppContextHolder.appInfo;
                            // An empty server channel leaves the app channel unchanged, yet the
                            // caches are still reset and the event is still logged.
                            if (!TextUtils.isEmpty(newChannel)) {
                                appInfo.channel = newChannel;
                                Analytics.putString("channel", newChannel, "app");
                            }
                            ChannelCache.value = null;
                            ConfigUpdater.instance.update(true);
                            List<ConfigModule> modules = ConfigModules.getModules();
                            ConfigRequester.request(null, UpdateCallbacks.instance, modules);
                            // clientChannel holds the channel from before the switch, so server
                            // "ks01" over client "ch02" logs "ks01_to_ch02".
                            AdStatistics.getInstance().logEvent("change_channel",
                                    String.format("%s_to_%s", newChannel, clientChannel));
                        }
                    }
                    // 激活时间比较
                    if (channelInfo.activationTime != 0 && preActivationTime != channelInfo.activationTime
                            && listener != null) {
                        // 激活时间变化时无需额外处理
                    }
                }
            }

            // Returns false on every path, whether or not the request succeeded.
            return false;
        }

        @Override
        public JSONObject buildParams() {
            // config.ipInfo must be non-null. A JSONException leaves only the fields put before
            // it.
            IpInfo ipInfo = config.ipInfo;
            JSONObject param = new JSONObject();


            try {
                param.put("delivery_platform", deliveryPlatform);
                param.put("ipv4", ipInfo.primaryIp);
                param.put("ipv6", ipInfo.ipv6);
            } catch (JSONException e) {
                e.printStackTrace();

            }
            return param;
        }

        @Override
        public String getRequestName() {
            return "new_user";
        }
    }
}
