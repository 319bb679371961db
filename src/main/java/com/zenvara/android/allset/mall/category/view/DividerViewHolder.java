package com.zenvara.android.allset.mall.category.view;

import android.view.View;

import com.zenvara.android.allset.common.view.ItemViewHolder;
import com.zenvara.android.allset.common.view.OnItemClickListener;
import com.zenvara.android.allset.common.view.OnItemLongClickListener;
import com.zenvara.android.allset.common.view.OnItemTouchListener;

/**
 * Holds the plain divider View. It carries no data, is never bound and takes no click listener, so
 * a tap on it opens nothing.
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
