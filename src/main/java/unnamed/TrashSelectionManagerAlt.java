package unnamed;

/**
 * Applies a check on a child trash row: only that row flips.
 */
public class TrashSelectionManagerAlt {
    /**
     * Sub-items are left untouched.
     */
    public static TrashScanHelper.CheckedListener selectionListener =
            trashInfo -> trashInfo.isSelected = !trashInfo.isSelected;
}
