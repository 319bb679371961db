/*
 * Holds the header row. The click, touch and long-click listeners go to ItemViewHolder, and the
 * view is kept cast to OrderHeaderView so OrderAdapter can call refresh on it.
 */
package com.zenvara.android.allset.mall.Service.view;

import android.view.View;

import com.zenvara.android.allset.common.view.ItemViewHolder;
import com.zenvara.android.allset.common.view.OnItemClickListener;
import com.zenvara.android.allset.common.view.OnItemLongClickListener;
import com.zenvara.android.allset.common.view.OnItemTouchListener;

class OrderHeaderHolder extends ItemViewHolder{
	
	OrderAdapter adapter;
	
	OrderHeaderView headerView;

	public OrderHeaderHolder(OrderAdapter adapter,View view, OnItemClickListener itemClickListener,
			OnItemTouchListener itemTouchListener,
			OnItemLongClickListener itemLongClickListener) {
		super(view, itemClickListener, itemTouchListener, itemLongClickListener);
		
		this.adapter = adapter;
		this.headerView = (OrderHeaderView)view;
	}
}
