package com.talrobex.battery.business.clean;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.arch.core.util.Function;
import androidx.recyclerview.widget.RecyclerView;

import com.clean.sdk.trash.views.TreeViewAdapter;
import com.power.sjsdw8d64dh.R;
import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileInfo;

import unnamed.RepeatFileBinder;
import unnamed.ScanPathConfig;

/**
 * Draws the junk screen's repeat-file rows: name, path under the storage root, time, source and
 * check box. Checking a row flips the file's selection, redraws the row and runs the callback.
 */
public class RepeatFileRowBinder extends RepeatFileBinder<RecyclerView.ViewHolder> {
    public final TreeViewAdapter treeAdapter;
    public final ScanPathConfig scanPathConfig;
    public final Function<Void, Void> callback;

    public RepeatFileRowBinder(TreeViewAdapter treeAdapter, ScanPathConfig scanPathConfig, Function<Void, Void> callback) {
        this.treeAdapter = treeAdapter;
        this.scanPathConfig = scanPathConfig;
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.repeat_file_item, parent, false)) {
        };
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, Object node) {
        RepeatFileInfo info = (RepeatFileInfo) node;
        // The path is shown under the storage root given in scanPathConfig.
        bindFileInfo(info, scanPathConfig, holder.itemView.findViewById(R.id.repeat_name),
                holder.itemView.findViewById(R.id.repeat_path), holder.itemView.findViewById(R.id.repeat_time));
        // The source text depends on the selection, so it is drawn again on every bind.
        bindSourceText(info.isSelected, holder.itemView.findViewById(R.id.repeat_source), info);
        CheckBox check = holder.itemView.findViewById(R.id.repeat_check);
        check.setChecked(info.isSelected);
        // A click listener, not a change listener, so setChecked above does not fire it while
        // binding.
        check.setOnClickListener(v -> {
            info.isSelected = !info.isSelected;
            // Uses the position from bind time, which stays right only while rows are not inserted
            // or removed.
            treeAdapter.notifyItemChanged(position);
            // Lets the screen recount the selected size.
            callback.apply(null);
        });
    }
}
