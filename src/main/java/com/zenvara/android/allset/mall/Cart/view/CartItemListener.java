/*
 * Callback through which a cart row reports a removal or a quantity change to its owner.
 */
package com.zenvara.android.allset.mall.Cart.view;

public interface CartItemListener {
		
	public void onItemRemoved(CartItemView itemView);

    public void onCountChanged(CartItemView itemView, int count);

}
