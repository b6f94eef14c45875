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
    // Met when "foreground and trigger activity" equals value, so false means the two
    // don't both hold.
    return (AppUtils.isAppInForeground() && SystemStateUtils.isTriggerActivity()) == value;
  }

  @Override
  public String getConditionName() {
    return "has_pop";
  }
}
