package com.clean.sdk.trash.views;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes and fills the rows of one tree level in a TreeViewAdapter.
 */
public abstract class TreeViewBinder<VH extends RecyclerView.ViewHolder> {
    public abstract VH createViewHolder(ViewGroup parent);

    /**
     * position is the row's adapter position, and node is that row's stored object.
     */
    public abstract void bindView(VH holder, int position, Object node);
}
