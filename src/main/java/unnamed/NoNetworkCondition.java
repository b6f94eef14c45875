/*
 * The condition is met when AppUtils.isNetworkAvailable() equals the configured value, and a null
 * value throws a NullPointerException on unboxing.
 */
package unnamed;

/**
 * 没有网络时命中
 */
public class NoNetworkCondition extends Condition<Boolean> {
    public NoNetworkCondition(Boolean value) {
        super(value);
    }

    @Override
    public boolean isConditionMet() {
        return AppUtils.isNetworkAvailable() == value.booleanValue();
    }

    @Override
    public String getConditionName() {
        return "no_network";
    }
}
