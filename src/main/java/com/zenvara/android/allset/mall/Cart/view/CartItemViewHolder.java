/*
 * Holds an item row and keeps its view typed as CartItemView, so the adapter can bind an item
 * without a cast.
 */
package com.zenvara.android.allset.mall.Cart.view;

import android.view.View;

import com.zenvara.android.allset.common.view.ItemViewHolder;
import com.zenvara.android.allset.common.view.OnItemClickListener;
import com.zenvara.android.allset.common.view.OnItemLongClickListener;
import com.zenvara.android.allset.common.view.OnItemTouchListener;

class CartItemViewHolder extends ItemViewHolder {
	
	final CartAdapter adapter;
	
	CartItemView cartItemView;
    
	public CartItemViewHolder(CartAdapter adapter, View itemView, OnItemClickListener itemClickListener,
            OnItemTouchListener touchListener, OnItemLongClickListener longClickListener) {
		super(itemView, itemClickListener, touchListener, longClickListener);
		this.adapter = adapter;
		// The cast holds because the adapter creates this holder only for the item view type.
		cartItemView = (CartItemView)itemView;
	}

}
