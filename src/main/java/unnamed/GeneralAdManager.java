package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * The loaded general ads that the pop-ad triggers show, and the thread their background work runs
 * on (ThreadHelper's). The ad loaders set the ads; a null ad is not loaded.
 */
public class GeneralAdManager {
    public static volatile Object popAd;
    public static volatile Object popBannerAd;
    public static volatile Object postAd;
    public static final ExecutorService scheduler = ThreadHelper.executor;

    /** The ad loaded for a general ad position, or null. */
    public static Object getAd(String position) {
        switch (position) {
            case "general_banner_ad":
                return popBannerAd;
            case "general_post_ad":
                return postAd;
            default:
                return null;
        }
    }
}
