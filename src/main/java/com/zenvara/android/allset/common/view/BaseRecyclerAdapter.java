/*
 * Base for RecyclerView adapters that keeps a list of items plus item click and long-click
 * listeners; subclasses create the view holders and do the binding.
 */
package com.zenvara.android.allset.common.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerAdapter<VH extends ItemViewHolder, T> extends RecyclerView.Adapter<VH> {

    protected List<T> items;
    protected OnItemClickListener itemClickListener;
    protected OnItemLongClickListener longClickListener;
    protected OnItemTouchListener touchListener;
    public Context context;

    public BaseRecyclerAdapter(Context context) {
        super();
        this.context = context;
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Stores the list without notifying the adapter, so callers must trigger a refresh themselves.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    public T getItem(int position) {
        // Returns null while no list is set; an out-of-range position still throws from the list.
        return items != null ? items.get(position) : null;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    /**
     * Declared here so that raw subclasses can override it with an ItemViewHolder parameter.
     */
    @Override
    public void onBindViewHolder(VH holder, int position) {
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
