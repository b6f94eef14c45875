package unnamed;

/**
 * A check that the mid-end config carries, from P to R.
 */
public interface Checker<P, R> {
}
