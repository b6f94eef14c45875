package unnamed;

/**
 * Set on a MiddleEndRequest by the party that follows it; with none set, a changed channel is
 * stored but not applied.
 */
public interface MiddleEndListener {
}
