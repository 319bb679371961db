/*
 * View holder for the detail header row. It keeps its adapter and the header view typed as
 * GoodDetailHeaderView, so binding can call setGoodDetail directly.
 */
package com.zenvara.android.allset.mall.GoodDetail.view;

import android.view.View;

import com.zenvara.android.allset.common.view.ItemViewHolder;
import com.zenvara.android.allset.common.view.OnItemClickListener;
import com.zenvara.android.allset.common.view.OnItemLongClickListener;
import com.zenvara.android.allset.common.view.OnItemTouchListener;

class GoodDetailHeaderHolder extends ItemViewHolder {

    final GoodDetailAdapter adapter;
    GoodDetailHeaderView headerView;

    public GoodDetailHeaderHolder(GoodDetailAdapter adapter,
                                  View itemView,
                                  OnItemClickListener itemClickListener,
                                  OnItemTouchListener touchListener,
                                  OnItemLongClickListener longClickListener) {
        super(itemView, itemClickListener, touchListener, longClickListener);
        this.adapter = adapter;
        // The cast requires a GoodDetailHeaderView, as GoodDetailAdapter.createHolder supplies;
        // any other view throws ClassCastException.
        this.headerView = (GoodDetailHeaderView) itemView;
    }
}
