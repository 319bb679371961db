/*
 * View holder for one option row. It keeps its adapter and the row typed as GoodPropertyView, so
 * binding can call setProperty directly.
 */
package com.zenvara.android.allset.mall.GoodDetail.view;

import android.view.View;

import com.zenvara.android.allset.common.view.ItemViewHolder;
import com.zenvara.android.allset.common.view.OnItemClickListener;
import com.zenvara.android.allset.common.view.OnItemLongClickListener;
import com.zenvara.android.allset.common.view.OnItemTouchListener;

class GoodPropertyHolder extends ItemViewHolder {

    final GoodPropertyAdapter adapter;
    GoodPropertyView propertyView;

    public GoodPropertyHolder(GoodPropertyAdapter adapter,
                              View itemView,
                              OnItemClickListener itemClickListener,
                              OnItemTouchListener touchListener,
                              OnItemLongClickListener longClickListener) {
        super(itemView, itemClickListener, touchListener, longClickListener);
        this.adapter = adapter;
        // The cast requires a GoodPropertyView, which GoodPropertyAdapter.createHolder always
        // supplies.
        this.propertyView = (GoodPropertyView) itemView;
    }
}
