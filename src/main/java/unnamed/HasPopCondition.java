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
    boolean hasPop = (AppUtils.isAppInForeground() && SystemStateUtils.isTriggerActivity()) == value;
    return hasPop;
  }

  @Override
  public String getConditionName() {
    return "has_pop";
  }
}
