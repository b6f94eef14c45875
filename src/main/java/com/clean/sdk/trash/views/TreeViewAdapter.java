package com.clean.sdk.trash.views;

import android.util.Pair;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a tree as a flat list of rows; each row is a tree level and its node, drawn by the binder
 * for that level.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class TreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<? extends TreeViewBinder> binders;
    // Each row pairs its level with its node. The level is also the view type and the index into
    // binders. Callers fill this list and must notify the adapter themselves.
    public final List<Pair<Integer, Object>> rows = new ArrayList<>();

    public TreeViewAdapter(List<? extends TreeViewBinder> binders) {
        this.binders = binders;
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).first;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is the binder's index, so a level with no binder at that index throws
        // here.
        return binders.get(viewType).createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        binders.get(getItemViewType(position)).bindView(holder, position, rows.get(position).second);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
