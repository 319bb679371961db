/*
 * Holder for one cart-item row of the payment list. It hands the listeners to ItemViewHolder and
 * keeps the row view cast to PaymentItemView. The cast throws ClassCastException for any other
 * view, so it must be built with a PaymentItemView.
 */
package com.zenvara.android.allset.mall.pay.view;

import android.view.View;

import com.zenvara.android.allset.common.view.ItemViewHolder;
import com.zenvara.android.allset.common.view.OnItemClickListener;
import com.zenvara.android.allset.common.view.OnItemLongClickListener;
import com.zenvara.android.allset.common.view.OnItemTouchListener;

class PaymentItemViewHolder extends ItemViewHolder {

    final PaymentAdapter adapter;

    /**
     * This field hides the inherited View-typed itemView with a PaymentItemView one, which is why
     * PaymentAdapter.bindHolder can call setItem on it directly.
     */
    PaymentItemView itemView;

    public PaymentItemViewHolder(PaymentAdapter adapter, View itemView,
                                 OnItemClickListener itemClickListener,
                                 OnItemTouchListener touchListener,
                                 OnItemLongClickListener longClickListener) {
        super(itemView, itemClickListener, touchListener, longClickListener);
        this.adapter = adapter;
        this.itemView = (PaymentItemView) itemView;
    }
}
