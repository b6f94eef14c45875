package unnamed;

/**
 * The parent that an EmptyListSubscriber is created for.
 */
public class ParentHolder {
}
