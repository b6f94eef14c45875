/*
 * Base binder for trash tree rows that reacts when a row's selection is toggled. It may warn the
 * user with a toast, passes the item to one of two shared checked-change listeners, refreshes
 * adapter rows and finally runs the supplied callback. The isTopLevel flag chooses both the
 * listener and the range of rows refreshed.
 */
package unnamed;

import android.text.TextUtils;

import androidx.arch.core.util.Function;
import androidx.recyclerview.widget.RecyclerView;

import com.clean.sdk.R;
import com.clean.sdk.trash.views.TreeViewAdapter;
import com.clean.sdk.trash.views.TreeViewBinder;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;

public abstract class TrashItemBinder<VH extends RecyclerView.ViewHolder> extends TreeViewBinder<VH> {
    public boolean isTopLevel;
    public TreeViewAdapter treeAdapter;
    public Function<Void, Void> callback;

    public TrashItemBinder(boolean isTopLevel, TreeViewAdapter treeAdapter, Function<Void, Void> callback) {
        this.isTopLevel = isTopLevel;
        this.treeAdapter = treeAdapter;
        this.callback = callback;

    }

    public void updateItemState(TrashInfo trashFileInfo, TrashCategory trashCategoryUnit) {
        int cautiousClearCount = trashFileInfo.bundle.getInt("cautiousClearCount");
        boolean subListExists = trashFileInfo.bundle.getParcelableArrayList("subList") != null;

        boolean isNotSelected = !trashFileInfo.isSelected;
        boolean isVolatileUninstall = trashFileInfo.clearType != 2 &&
                !subListExists &&
                isNotSelected && //还没被选中
                trashFileInfo.type == 33;
        boolean isVolatileRemains = trashFileInfo.clearType != 2 &&
                !subListExists &&
                isNotSelected && //还没被选中
                trashFileInfo.type == 35;
        boolean isCautiousClean = trashFileInfo.type != 34
                && cautiousClearCount > 0
                && isNotSelected; // 还没选中
        boolean isOtherCleanType = trashFileInfo.type == 321
                && trashFileInfo.clearType == 1
                && trashCategoryUnit.type != 37
                && isNotSelected;

        // Generic warning cases: an unselected item of type 33 or 35 with clearType other than 2
        // and no "subList" in its bundle, or an unselected item of any type but 34 whose bundle
        // "cautiousClearCount" is positive.
        if (isVolatileUninstall || isVolatileRemains || isCautiousClean) {
            AppUtils.showToast(AppContextHolder.context.getString(R.string.clean_sdk_warn_clear_tips));
        } else {
            // Otherwise an unselected clearType 1 item whose type is neither 33 nor 31 shows its
            // own clearAdvice. Advice that is empty or equal to "0" falls back to the generic
            // warning text.
            if (trashFileInfo.type != 33) {
                if (!trashFileInfo.isSelected)//没有被选中
                    if (trashFileInfo.clearType == 1) {
                        if (trashFileInfo.type != 31)
                            if (!TextUtils.isEmpty(trashFileInfo.clearAdvice) && !TextUtils.equals(trashFileInfo.clearAdvice, "0")) {
                                AppUtils.showToast(trashFileInfo.clearAdvice);
                            } else {
                                AppUtils.showToast(AppContextHolder.context.getString(R.string.clean_sdk_warn_clear_tips));
                            }
                    }
            }
        }
        // Top-level rows refresh every row. Other rows start at row 1 with count minus one, so
        // with 5 items rows 1 to 4 update and row 0 does not.
        if (isTopLevel) {
            TrashScanHelper.checkedListener.onCheckedChanged(trashFileInfo);
            treeAdapter.notifyItemRangeChanged(0, treeAdapter.getItemCount());
        } else {
            TrashSelectionManagerAlt.selectionListener.onCheckedChanged(trashFileInfo);
            treeAdapter.notifyItemRangeChanged(1, treeAdapter.getItemCount() - 1);
        }
        callback.apply(null);
    }

}
