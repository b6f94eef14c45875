package unnamed;

/**
 * The strategy AdManager3 starts with.
 */
public class DefaultAdStrategy implements AdStrategy {
}
