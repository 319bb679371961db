/*
 * Holds one category row and exposes it as a CategoryItemView for binding.
 */
package com.zenvara.android.allset.mall.category.view;

import android.view.View;

import com.zenvara.android.allset.common.view.ItemViewHolder;
import com.zenvara.android.allset.common.view.OnItemClickListener;
import com.zenvara.android.allset.common.view.OnItemLongClickListener;
import com.zenvara.android.allset.common.view.OnItemTouchListener;

class CategoryViewHolder extends ItemViewHolder {
    final CategoryAdapter adapter;
    CategoryItemView categoryView;

    public CategoryViewHolder(CategoryAdapter adapter, View itemView, OnItemClickListener itemClickListener, OnItemTouchListener touchListener, OnItemLongClickListener longClickListener) {
        super(itemView, itemClickListener, touchListener, longClickListener);
        this.adapter = adapter;
        // The cast holds because the adapter creates this holder only for the category view type,
        // whose view is always a CategoryItemView. bindItemViewHolder then calls setCategory on
        // it.
        this.categoryView = (CategoryItemView) itemView;
    }
}
