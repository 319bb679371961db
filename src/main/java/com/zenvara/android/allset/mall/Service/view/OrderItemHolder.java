/*
 * Holds an order row. The click, touch and long-click listeners go to ItemViewHolder, and the view
 * is kept cast to OrderItemView so OrderAdapter can call bindOrder on it.
 */
package com.zenvara.android.allset.mall.Service.view;

import android.view.View;

import com.zenvara.android.allset.common.view.ItemViewHolder;
import com.zenvara.android.allset.common.view.OnItemClickListener;
import com.zenvara.android.allset.common.view.OnItemLongClickListener;
import com.zenvara.android.allset.common.view.OnItemTouchListener;

class OrderItemHolder extends ItemViewHolder{
	
	OrderAdapter adapter;
	
	OrderItemView itemView;

	public OrderItemHolder(OrderAdapter adapter,View view, OnItemClickListener itemClickListener,
			OnItemTouchListener itemTouchListener,
			OnItemLongClickListener itemLongClickListener) {
		super(view, itemClickListener, itemTouchListener, itemLongClickListener);
		
		this.adapter = adapter;
		this.itemView = (OrderItemView)view;
	}
}
