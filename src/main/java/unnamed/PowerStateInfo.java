package unnamed;

/**
 * The power figures: the total is baseValue plus extraValue; the remaining part is what the
 * current value leaves of the total.
 */
public class PowerStateInfo {
    public long baseValue;
    public long extraValue;
    public long powerValue;
    public long powerRemaining;

    public void update(long value) {
        powerValue = value;
        // The result is clamped at zero. For example, base 100, extra 20 and value 150 give 0, not
        // -30.
        powerRemaining = Math.max(0L, baseValue + extraValue - value);
    }
}
