package com.talrobex.battery.business.clean;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.arch.core.util.Function;
import androidx.recyclerview.widget.RecyclerView;

import com.clean.sdk.trash.views.TreeViewAdapter;
import com.power.sjsdw8d64dh.R;
import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;

import unnamed.TrashItemBinder;

/**
 * Draws the junk screen's category rows (top level: the category's entry) or their item rows (with
 * the path): name, size and check box. Checking a row goes through updateItemState with the
 * category of the nearest category row above.
 */
public class TrashRowBinder extends TrashItemBinder<RecyclerView.ViewHolder> {
    public TrashRowBinder(boolean isTopLevel, TreeViewAdapter treeAdapter, Function<Void, Void> callback) {
        super(isTopLevel, treeAdapter, callback);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        int layout = isTopLevel ? R.layout.junk_category : R.layout.junk_item;
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, Object node) {
        int categoryRow = position;
        // Walks up to the nearest category row; a category row stops at once. show puts a category
        // row before every item row.
        while (treeAdapter.rows.get(categoryRow).first != 0) {
            categoryRow--;
        }
        CategoryInfo category = (CategoryInfo) treeAdapter.rows.get(categoryRow).second;
        // A category row stands for its category's own trashInfo; its node is not used.
        TrashInfo info = isTopLevel ? category.trashInfo : (TrashInfo) node;
        ((TextView) holder.itemView.findViewById(R.id.junk_name)).setText(info.desc);
        ((TextView) holder.itemView.findViewById(R.id.junk_size)).setText(Formatter.formatShortFileSize(holder.itemView.getContext(), info.size));
        // Only the item layout has a path view.
        if (!isTopLevel) {
            ((TextView) holder.itemView.findViewById(R.id.junk_path)).setText(info.path);
        }
        CheckBox check = holder.itemView.findViewById(R.id.junk_check);
        check.setChecked(info.isSelected);
        // The item and category are captured at bind time, and each rebind sets a new listener.
        check.setOnClickListener(v -> updateItemState(info, category.trashCategory));
    }
}
