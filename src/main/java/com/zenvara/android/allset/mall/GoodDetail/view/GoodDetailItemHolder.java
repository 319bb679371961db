/*
 * View holder for an image row of the detail list. It keeps its adapter and the row typed as
 * GoodDetailItemView, so binding can call setImageUrl directly.
 */
package com.zenvara.android.allset.mall.GoodDetail.view;

import android.view.View;

import com.zenvara.android.allset.common.view.ItemViewHolder;
import com.zenvara.android.allset.common.view.OnItemClickListener;
import com.zenvara.android.allset.common.view.OnItemLongClickListener;
import com.zenvara.android.allset.common.view.OnItemTouchListener;

class GoodDetailItemHolder extends ItemViewHolder {

    final GoodDetailAdapter adapter;
    GoodDetailItemView itemView;

    public GoodDetailItemHolder(GoodDetailAdapter adapter,
                                View itemView,
                                OnItemClickListener itemClickListener,
                                OnItemTouchListener touchListener,
                                OnItemLongClickListener longClickListener) {
        super(itemView, itemClickListener, touchListener, longClickListener);
        this.adapter = adapter;
        // The cast requires a GoodDetailItemView, which GoodDetailAdapter.createHolder supplies
        // for every row after the header.
        this.itemView = (GoodDetailItemView) itemView;
    }
}
