/*
 * Applies the remove and quantity-change events raised by a cart row to CartManager, and then
 * redraws the fragment's adapter.
 */
package com.zenvara.android.allset.mall.Cart;

import com.zenvara.android.allset.mall.Cart.view.CartItemListener;
import com.zenvara.android.allset.mall.Cart.view.CartItemView;

class CartItemActionListener implements CartItemListener{

	final CartFragment fragment;
	
	CartItemActionListener(CartFragment f){
		fragment = f;
	}
	
	@Override
	public void onItemRemoved(CartItemView itemView) {
		// removeItem also notifies CartFragment.update, which reloads the adapter a second time
		// with the same list.
		CartManager.getInstance().removeItem(itemView.getItem());
		fragment.adapter.setItems(CartManager.getInstance().getItems());
		fragment.adapter.notifyDataSetChanged();
	}

    @Override
    public void onCountChanged(CartItemView itemView, int count) {
        // Edits are saved only while the row is on screen.
        if (itemView.isShown()) {
            CartManager.getInstance().updateItem(itemView.getItem());
            // Index items.size() is the footer row, so only the totals are redrawn and the edited
            // row keeps its text.
            fragment.adapter.notifyItemChanged(fragment.adapter.getItems().size());
        }
    }

}
