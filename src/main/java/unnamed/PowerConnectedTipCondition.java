package unnamed;

/**
 * Met when "the charger is still connected" equals value.
 */
public class PowerConnectedTipCondition extends Condition<Boolean> {
    public PowerConnectedTipCondition(Boolean value) {
        super(value);
    }

    @Override
    public boolean isConditionMet() {
        // Comparing to a primitive unboxes value, so a null value throws NullPointerException.
        return SystemStateUtils.isCharging() == value;
    }

    @Override
    public String getConditionName() {
        return "power_connected_tip";
    }
}
