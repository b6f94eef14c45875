package unnamed;

/**
 * popWindow弹窗是否存在条件
 */
public class HasPopCondition extends Condition<Boolean> {
  public HasPopCondition(Boolean requiredValue) {
    super(requiredValue);
  }

  @Override
  public boolean isConditionMet() {
    // Met when "foreground and trigger activity" equals expectedValue, so false means the two
    // don't both hold.
    boolean hasPop = (AppUtils.isAppInForeground() && SystemStateUtils.isTriggerActivity()) == expectedValue;
    return hasPop;
  }

  @Override
  public String getKey() {
    return "has_pop";
  }
}
