/*
 * Removes the row's item by passing the row to its CartItemListener, then closes the dialog.
 */
package com.zenvara.android.allset.mall.Cart.view;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener{
    
    final MinusClickListener owner;
    
    DeleteConfirmListener(MinusClickListener o){
        owner = o;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.itemView.listener.onItemRemoved(owner.itemView);
        dialog.dismiss();
    }
 
}
