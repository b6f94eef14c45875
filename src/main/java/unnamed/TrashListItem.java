package unnamed;

/**
 * One row of a trash list.
 */
public class TrashListItem {
}
