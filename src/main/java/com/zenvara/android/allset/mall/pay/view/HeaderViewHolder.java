/*
 * Holder for the header row of the payment list. It hands the click, touch and long-click
 * listeners to ItemViewHolder and keeps the row view cast to PaymentHeaderView. Any other view
 * type makes the cast throw ClassCastException, so it must only be built with a PaymentHeaderView.
 */
package com.zenvara.android.allset.mall.pay.view;

import android.view.View;

import com.zenvara.android.allset.common.view.ItemViewHolder;
import com.zenvara.android.allset.common.view.OnItemClickListener;
import com.zenvara.android.allset.common.view.OnItemLongClickListener;
import com.zenvara.android.allset.common.view.OnItemTouchListener;

class HeaderViewHolder extends ItemViewHolder {

    final PaymentAdapter adapter;

    PaymentHeaderView headerView;

    public HeaderViewHolder(PaymentAdapter adapter, View itemView,
                            OnItemClickListener itemClickListener,
                            OnItemTouchListener touchListener,
                            OnItemLongClickListener longClickListener) {
        super(itemView, itemClickListener, touchListener, longClickListener);
        this.adapter = adapter;
        headerView = (PaymentHeaderView) itemView;
    }
}
