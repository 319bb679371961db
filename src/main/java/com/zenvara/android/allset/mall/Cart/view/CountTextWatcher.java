/*
 * Keeps the quantity field in canonical integer form and pushes each change into the row's item
 * and listener.
 */
package com.zenvara.android.allset.mall.Cart.view;

import android.text.Editable;
import android.text.TextWatcher;

class CountTextWatcher implements TextWatcher {

    final CartItemView itemView;
    
    CountTextWatcher(CartItemView view){
        itemView = view;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text that differs from its parsed value is replaced: "007" becomes "7", and an empty
        // field becomes "1" through getCount's fallback. The setText call runs this method again,
        // and on that pass the text already matches.
        if(!(""+itemView.getCount()).equals(itemView.countEdit.getText().toString())){
            itemView.countEdit.setText(""+itemView.getCount());
        }
        // After the replacement above the text parses as an integer, so the count is copied into
        // the bound item before the listener saves it.
        itemView.item.count = Integer.parseInt(itemView.countEdit.getText().toString());
        itemView.listener.onCountChanged(itemView, itemView.getCount());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

}
