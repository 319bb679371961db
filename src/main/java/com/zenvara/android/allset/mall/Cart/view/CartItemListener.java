package com.zenvara.android.allset.mall.Cart.view;

/**
 * Callbacks a CartItemView raises for removal and count changes.
 */
public interface CartItemListener {
		
	public void onItemRemoved(CartItemView item);

    public void onCountChanged(CartItemView item, int count);

}
