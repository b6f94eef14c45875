package unnamed;

/**
 * One condition a pop-ad trigger checks before it shows. value is what the checked state must
 * equal for the condition to be met.
 */
public abstract class Condition<T> {
    /**
     * Checked states are compared with this; a failed check is logged under getConditionName.
     */
    public final T value;

    public Condition(T value) {
        this.value = value;
    }

    public abstract boolean isConditionMet();

    /** The name logged when the condition fails. */
    public abstract String getConditionName();
}
