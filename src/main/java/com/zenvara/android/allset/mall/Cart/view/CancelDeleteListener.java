/*
 * Closes the delete confirmation dialog without changing the cart.
 */
package com.zenvara.android.allset.mall.Cart.view;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener{
    
    final MinusClickListener owner;
    
    CancelDeleteListener(MinusClickListener o){
        owner = o;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
 
}
