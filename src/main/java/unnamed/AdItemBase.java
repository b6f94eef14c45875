package unnamed;

/**
 * An item kept in a bounded store, which tells how long it may grow.
 */
public abstract class AdItemBase {
    /**
     * Each subclass sets its own bound, and the store reads it item by item.
     */
    public abstract int getMaxLength();
}
