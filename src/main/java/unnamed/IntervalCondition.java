package unnamed;

import android.text.format.DateUtils;

/**
 * Met once value seconds have passed since the last pop of any trigger.
 */
public class IntervalCondition extends Condition<Long> {
    public IntervalCondition(Long value) {
        super(value);
    }

    @Override
    public boolean isConditionMet() {
        long lastPop = PreferenceHelper.getInstance().getLong(GeneralAdConfig.KEY_LAST_POP_TIME, 0L);
        // Example: value 60 needs 60,000 ms; with no pop recorded lastPop is 0, so it is met.
        return System.currentTimeMillis() - lastPop >= value * DateUtils.SECOND_IN_MILLIS;
    }

    @Override
    public String getConditionName() {
        return "interval";
    }
}
