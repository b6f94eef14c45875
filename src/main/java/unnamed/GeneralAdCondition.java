package unnamed;

/**
 * Met when "an ad is loaded for one of the given general ad positions" equals value.
 */
public class GeneralAdCondition extends Condition<Boolean> {
    public final String[] adPositions;

    public GeneralAdCondition(Boolean value, String... adPositions) {
        super(value);
        this.adPositions = adPositions;
    }

    @Override
    public boolean isConditionMet() {
        // Any one loaded position makes loaded true; with no positions it stays false, so only
        // value false is met.
        boolean loaded = false;
        for (String position : adPositions) {
            if (GeneralAdManager.getAd(position) != null) {
                loaded = true;
            }
        }
        return loaded == value;
    }

    @Override
    public String getConditionName() {
        return "general_ad";
    }
}
