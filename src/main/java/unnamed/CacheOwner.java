package unnamed;

/**
 * The owner that a SparseCache is kept for.
 */
public class CacheOwner {
}
