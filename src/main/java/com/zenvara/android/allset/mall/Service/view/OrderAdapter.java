/*
 * Lays out one header row, then one row per order, then a footer row. getItemViewType and
 * onBindViewHolder map positions the same way, and onCreateViewHolder builds the matching view and
 * holder for each type.
 */
package com.zenvara.android.allset.mall.Service.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenvara.android.allset.common.view.BaseRecyclerAdapter;
import com.zenvara.android.allset.common.view.ItemViewHolder;
import com.zenvara.android.allset.mall.Service.model.Order;
import com.zenvara.android.allset.common.image.ScreenUtils;

public class OrderAdapter extends BaseRecyclerAdapter{

	private int headerType = 0;
	private int itemType = 1;
	private int footerType = 2;
	
	public OrderAdapter(Context context) {
		super(context);
	}

	@Override
	public int getItemCount() {
		
		// The two extra positions are the header and the footer.
		return super.getItemCount() + 2;
	}

	@Override
	public int getItemViewType(int position) {
		
		int viewType = headerType;
		// Worked example with three orders: the count is 5, position 0 is the header, positions 1
		// to 3 are items and position 4 is the footer.
		if (position == 0){
			
			viewType =  headerType;
		} else if (position == 1 && getItems() == null){// header 下只显示 footer item
			viewType = footerType;
		} else if (position == getItems().size() + 1) {// footer
			viewType =  footerType;
		} else {
			viewType =  itemType;
		}
		
		return viewType;
	}

	@Override
	public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		
		ItemViewHolder holder = null;
		
		if (viewType == headerType) {
			View view = new OrderHeaderView(context);
			view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			holder = new OrderHeaderHolder(this, view, itemClickListener, touchListener, longClickListener);
		} else if (viewType == footerType){
			View view = new OrderFooterView(context);
			int width = ViewGroup.LayoutParams.MATCH_PARENT;
			int height = ScreenUtils.dpToPx(62.0F);
			// The footer has a fixed height from ScreenUtils.dpToPx(62.0F). The header and item rows wrap their
			// content.
			view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
			
			holder = new OrderFooterHolder(this, view, itemClickListener, touchListener, longClickListener);
		} else {
			View view = new OrderItemView(context);
			view.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			holder = new OrderItemHolder(this, view, itemClickListener, touchListener, longClickListener);
		}
		
		return holder;
	}

	@Override
	public void onBindViewHolder(ItemViewHolder holder, int position) {

		// The header is refreshed on every bind, so it shows the current session data. Footer rows
		// bind nothing. Item rows take the order at position minus one, so position 2 binds
		// getItems().get(1).
		if (position == 0){
			
			((OrderHeaderHolder) holder).headerView.refresh();
		} else if (position == 1 && getItems() == null){// header 下只显示 footer item
			return;
		} else if (position == getItems().size() + 1) {// footer
			return;
		} else {
			((OrderItemHolder) holder).itemView.bindOrder((Order) getItems().get(position-1));
		} 
	
	}

}
