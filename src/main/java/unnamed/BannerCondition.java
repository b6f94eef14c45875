package unnamed;

/**
 * Met when "a pop banner ad is loaded" equals value.
 */
public class BannerCondition extends Condition<Boolean> {
    public BannerCondition(Boolean value) {
        super(value);
    }

    @Override
    public boolean isConditionMet() {
        // With value true the condition is met while the ad is loaded; with false, while it isn't.
        return (GeneralAdManager.popBannerAd != null) == value;
    }

    @Override
    public String getConditionName() {
        return "banner";
    }
}
