/*
 * Lowers a row's quantity by one, but at a quantity of 1 it asks for confirmation to delete the
 * item instead of going to zero.
 */
package com.zenvara.android.allset.mall.Cart.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

class MinusClickListener implements View.OnClickListener {

    final CartItemView itemView;

    MinusClickListener(CartItemView view) {
        itemView = view;
    }

    @Override
    public void onClick(View v) {
        if (itemView.getCount() == 1) {
        	AlertDialog.Builder builder = new AlertDialog.Builder(itemView.getContext());
            builder.setMessage("您确定要删除这个商品吗？");
            builder.setPositiveButton("确定", new DeleteConfirmListener(this));
            builder.setNegativeButton("取消", new CancelDeleteListener(this));
            Dialog dialog = builder.create();
            // Tapping outside the dialog closes it and keeps the item.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } else {
            // setText runs CountTextWatcher, which copies the new count into the item and calls
            // onCountChanged, and the next line calls it once more.
            itemView.countEdit.setText("" + (itemView.getCount() - 1));
            itemView.listener.onCountChanged(itemView, itemView.getCount());
        }
    }
}
