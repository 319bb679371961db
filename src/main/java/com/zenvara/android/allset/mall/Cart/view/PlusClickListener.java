/*
 * Raises a row's quantity by one through countEdit, and CountTextWatcher then updates the item.
 */
package com.zenvara.android.allset.mall.Cart.view;

import android.view.View;

class PlusClickListener implements View.OnClickListener {
    
    final CartItemView itemView;

    PlusClickListener(CartItemView view) {
        itemView = view;
    }

    @Override
    public void onClick(View v) {
        itemView.countEdit.setText(""+(itemView.getCount() + 1));
        // onCountChanged is already called by CountTextWatcher during setText, so this is a second
        // call with the same count.
        itemView.listener.onCountChanged(itemView, itemView.getCount());
    }
}
