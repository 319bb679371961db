/*
 * Holder that passes the click, touch and long-click listeners to ItemViewHolder and keeps a typed
 * GoodItemView for binding.
 */
package com.zenvara.android.allset.mall.CategoryDetail.view;

import android.view.View;

import com.zenvara.android.allset.common.view.ItemViewHolder;
import com.zenvara.android.allset.common.view.OnItemClickListener;
import com.zenvara.android.allset.common.view.OnItemLongClickListener;
import com.zenvara.android.allset.common.view.OnItemTouchListener;

class GoodViewHolder extends ItemViewHolder {

    GoodItemView itemView;

    final GoodAdapter adapter;

    public GoodViewHolder(GoodAdapter adapter, View itemView, OnItemClickListener itemClickListener, OnItemTouchListener touchListener, OnItemLongClickListener longClickListener) {
        super(itemView, itemClickListener, touchListener, longClickListener);
        this.adapter = adapter;
        // The cast requires the View to be a GoodItemView, which GoodAdapter.onCreateViewHolder
        // always supplies.
        this.itemView = (GoodItemView) itemView;
    }
}
