/*
 * Parses a JSON settings object into public fields. A null object leaves all fields at their
 * declared defaults, and a missing or non-numeric key falls back to the default given to optInt.
 * The open_app and low_power_level arrays fill a set of app ids and a list of power levels.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class CleanConfig {

    public int tempBounds = 34;
    public long popAdDisplayTime = 6L;
    /*
    每日每个位置最大弹窗次数总数
     */
    public int allMaxPopTimes = 0;
    // 打开指定的应用
    public final Set<Integer> openApps = new HashSet<>();
    // 低电量级别
    public final List<LowPowerLevel> lowPowerLevels = new ArrayList<>();

    public CleanConfig(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // 垃圾建议值
        jsonObject.optInt("trash_bounds", 500);
        // 内存建议值
        jsonObject.optInt("ram_bounds", 50);
        // 温度建议值
        tempBounds = jsonObject.optInt("temp_bounds", 34);
        // Read as an int and widened to long.
        popAdDisplayTime = jsonObject.optInt("pop_ad_display_time", 6);
        allMaxPopTimes = jsonObject.optInt("all_max_pop_times", 0);

        JSONArray openApps = jsonObject.optJSONArray("open_app");

        if(openApps != null && openApps.length() > 0 ){
            for (int i = 0; i < openApps.length(); i++) {
                // Elements that are not numbers become -1, and the set stores a repeated id only
                // once.
                this.openApps.add(openApps.optInt(i, -1));
            }
        }

        JSONArray lowPowerLevels = jsonObject.optJSONArray("low_power_level");
        if (lowPowerLevels != null) {
            for (int i = 0; i < lowPowerLevels.length(); i++) {
                // A non-object element still adds an entry, and its power stays 0 because the
                // constructor returns early on null.
                this.lowPowerLevels.add(new LowPowerLevel(lowPowerLevels.optJSONObject(i)));
            }
        }
    }

    public static class LowPowerLevel {
        public int power = 0;
        public LowPowerLevel(JSONObject jsonObject) {
            if (jsonObject == null) {
                return;
            }
            power = jsonObject.optInt("power", 0);

            jsonObject.optString("desc", "");
        }
    }

}
