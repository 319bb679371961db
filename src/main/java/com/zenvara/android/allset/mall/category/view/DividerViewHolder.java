package com.zenvara.android.allset.mall.category.view;

import android.view.View;

import com.zenvara.android.allset.common.view.ItemViewHolder;
import com.zenvara.android.allset.common.view.OnItemClickListener;
import com.zenvara.android.allset.common.view.OnItemLongClickListener;
import com.zenvara.android.allset.common.view.OnItemTouchListener;

/**
 * Holds the plain divider View. It carries no data and is never bound, but it passes the listeners
 * on like any other row.
 */
class DividerViewHolder extends ItemViewHolder {
    final CategoryAdapter adapter;
    View view;

    public DividerViewHolder(CategoryAdapter adapter, View itemView, OnItemClickListener itemClickListener, OnItemTouchListener touchListener, OnItemLongClickListener longClickListener) {
        super(itemView, itemClickListener, touchListener, longClickListener);
        this.adapter = adapter;
        this.view = itemView;
    }
}
