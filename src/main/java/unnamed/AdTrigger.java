package unnamed;

/**
 * GeneralAdManager under the name the low-power trigger reads: AdTrigger.popAd, popBannerAd and
 * postAd are GeneralAdManager's fields.
 */
public class AdTrigger extends GeneralAdManager {
}
