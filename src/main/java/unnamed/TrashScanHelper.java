package unnamed;

import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;

import java.util.ArrayList;

/**
 * Applies a check on a top-level trash row: the row flips, and its sub-items follow it.
 */
public class TrashScanHelper {
    public interface CheckedListener {
        void onCheckedChanged(TrashInfo trashInfo);
    }

    public static CheckedListener checkedListener = trashInfo -> {
        // Toggles rather than sets, so it must run once per tap.
        trashInfo.isSelected = !trashInfo.isSelected;
        // A missing sub-list flips only the row; sub-items take the row's new state rather than
        // flipping their own.
        ArrayList<TrashInfo> subList = trashInfo.bundle.getParcelableArrayList("subList");
        if (subList != null) {
            for (TrashInfo sub : subList) {
                sub.isSelected = trashInfo.isSelected;
            }
        }
    };
}
