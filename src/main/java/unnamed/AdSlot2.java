package unnamed;

import android.content.Context;

import com.power.sjsdw8d64dh.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/**
 * The ads of each placement, from res/raw/ad_slots.json: a placement lists its first and second
 * ad, each an ad type on one network unit. A placement not listed takes "default".
 */
public class AdSlot2 {
    private static Map<String, List<AdSlotConfig>> placements;

    public static synchronized List<AdSlotConfig> get(Context context, String placementId) {
        // The file is parsed only on first use. The map is set before parsing, so after a bad file
        // it stays partly filled and is never read again.
        if (placements == null) {
            placements = new HashMap<>();
            try (InputStream in = context.getResources().openRawResource(R.raw.ad_slots);
                 Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                JSONObject json = new JSONObject(scanner.next());
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    JSONArray array = json.getJSONArray(key);
                    List<AdSlotConfig> slots = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        slots.add(new AdSlotConfig(array.getJSONObject(i)));
                    }
                    placements.put(key, slots);
                }
            } catch (IOException | JSONException e) {
                // A parse error keeps the placements that were read before it.
                Logger.error("AdSlot2", "bad ad_slots.json ", e);
            }
        }
        List<AdSlotConfig> slots = placements.get(placementId);
        // An unknown placement falls back to "default". The result is null when neither is listed.
        return slots != null ? slots : placements.get("default");
    }

    public static class AdSlotConfig {
        public final String adType;
        public final boolean bidding;
        /** The network unit that serves the slot; it goes with each ad loaded for it. */
        public final AdTypeConfig slotInfo;

        public AdSlotConfig(JSONObject json) {
            adType = json.optString("ad_type");
            bidding = json.optBoolean("bidding");
            // The same JSON object also fills the unit, so its keys sit beside ad_type and
            // bidding.
            slotInfo = new AdTypeConfig(json);
        }
    }
}
