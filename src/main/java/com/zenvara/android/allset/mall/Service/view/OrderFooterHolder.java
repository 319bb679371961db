/*
 * Holds the footer row. The click, touch and long-click listeners go to ItemViewHolder, and the
 * view is kept cast to OrderFooterView, which is the view OrderAdapter creates for this holder.
 */
package com.zenvara.android.allset.mall.Service.view;

import android.view.View;

import com.zenvara.android.allset.common.view.ItemViewHolder;
import com.zenvara.android.allset.common.view.OnItemClickListener;
import com.zenvara.android.allset.common.view.OnItemLongClickListener;
import com.zenvara.android.allset.common.view.OnItemTouchListener;

class OrderFooterHolder extends ItemViewHolder{
	
	OrderAdapter adapter;
	
	OrderFooterView footerView;

	public OrderFooterHolder(OrderAdapter adapter,View view, OnItemClickListener itemClickListener,
			OnItemTouchListener itemTouchListener,
			OnItemLongClickListener itemLongClickListener) {
		super(view, itemClickListener, itemTouchListener, itemLongClickListener);
		
		this.adapter = adapter;
		this.footerView = (OrderFooterView)view;
	}
}
