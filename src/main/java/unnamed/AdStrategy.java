package unnamed;

/**
 * The ad strategy AdManager3 holds.
 */
public interface AdStrategy {
}
