/*
 * Positive button of the order confirmation dialog. It submits the form captured when the dialog
 * was built, through the outer listener's activity, then dismisses the dialog.
 */
package com.zenvara.android.allset.mall.pay;

import android.content.DialogInterface;

import com.zenvara.android.allset.mall.pay.model.OrderRequestModel;

class ConfirmOrderDialogListener implements DialogInterface.OnClickListener {
    final ConfirmClickListener parent;

    final OrderRequestModel model;

    ConfirmOrderDialogListener(ConfirmClickListener parent, OrderRequestModel model) {
        this.parent = parent;
        this.model = model;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.submitOrder(model);
        dialog.dismiss();
    }
}
