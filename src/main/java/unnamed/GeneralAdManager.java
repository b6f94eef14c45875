package unnamed;

/**
 * The loaded general ads that the pop-ad triggers show. The start-up's preload (PreloadManager) sets
 * the ads; a null ad is not loaded.
 */
public class GeneralAdManager {
    /**
     * Volatile, so an ad set on one thread is seen by readers on any other.
     */
    public static volatile AdAd popAd;
    public static volatile AdAd popBannerAd;
    public static volatile AdAd postAd;

    /** The ad loaded for a general ad position, or null. */
    public static AdAd getAd(String position) {
        switch (position) {
            case "general_banner_ad":
                return popBannerAd;
            case "general_post_ad":
                return postAd;
            default:
                return null;
        }
    }

    /** Keeps the ad loaded for a general ad position (general_pop_ad, _banner_ad or _post_ad). */
    public static void setAd(String position, AdAd ad) {
        switch (position) {
            case "general_pop_ad":
                popAd = ad;
                break;
            case "general_banner_ad":
                popBannerAd = ad;
                break;
            // Any position other than pop and banner, unknown names included, sets the post ad.
            default:
                postAd = ad;
        }
    }
}
