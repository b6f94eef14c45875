package unnamed;

import android.content.Context;

/**
 * One ad request to a network loader. The TT and Baidu loaders read the same values under their
 * own names (codeId and adId, adType and adSlot, placement and channel, reportKey and floorPrice,
 * cpm and defaultPrice), so each pair is set together.
 */
public class AdRequest {
    private final Context context;
    /** The network serving the unit (AdTypeConfig.sdk); AdLoaderProvider hands out its loader. */
    public int sdk;
    public String adId;
    public String codeId;
    public String adType;
    public String adSlot;
    public String placement;
    public String channel;
    /** The unit's ad group, under which loads are reported and recorded. */
    public String reportKey;
    public String floorPrice;
    /** The unit's configured price, recorded for a load that doesn't bid. */
    public int cpm;
    public int defaultPrice;
    public boolean bidding;
    public int expressWidth;
    public int size;
    /** The caller's scene, under which GroMore loads are logged and cached (AdManager). */
    public String adSource;
    public int priority;
    public int width;
    public boolean cached;
    public boolean reported;
    public int retryCount;
    public Object extra;

    /**
     * A request for the unit, or a blank one when unit is null.
     */
    public AdRequest(Context context, AdTypeConfig unit) {
        this.context = context;
        if (context != null) {
            // Without a context, expressWidth stays 0.
            expressWidth = AppUtils.getScreenWidthDp(context);
        }
        // With a null unit every field keeps its default, including sdk 0, for which
        // AdLoaderProvider returns no loader.
        if (unit != null) {
            sdk = unit.sdk;
            // Each pair of names gets the same value, so either loader finds it: the unit id, its
            // price and its ad group.
            adId = codeId = unit.getId();
            cpm = defaultPrice = unit.cpm;
            reportKey = floorPrice = unit.getAdGroup();
        }
    }

    public Context getContext() {
        return context;
    }
}
