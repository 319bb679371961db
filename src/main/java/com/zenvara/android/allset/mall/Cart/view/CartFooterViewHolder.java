/*
 * Holds a footer row and keeps its view typed as CartFooterView, so the adapter can call
 * updatePrice without a cast.
 */
package com.zenvara.android.allset.mall.Cart.view;

import android.view.View;

import com.zenvara.android.allset.common.view.ItemViewHolder;
import com.zenvara.android.allset.common.view.OnItemClickListener;
import com.zenvara.android.allset.common.view.OnItemLongClickListener;
import com.zenvara.android.allset.common.view.OnItemTouchListener;

class CartFooterViewHolder extends ItemViewHolder {
    
    final CartAdapter adapter;
    
    CartFooterView footerView;
    
    public CartFooterViewHolder(CartAdapter adapter, View view, OnItemClickListener itemClickListener,
            OnItemTouchListener touchListener, OnItemLongClickListener longClickListener) {
        super(view, itemClickListener, touchListener, longClickListener);
        this.adapter = adapter;
        // The cast holds because the adapter creates this holder only for the footer view type.
        footerView = (CartFooterView)view;
    }
}
