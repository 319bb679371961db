/*
 * Confirm-button click handler that forwards each click to the dialog's confirmListener, so
 * setConfirmListener must be called before a click.
 */
package com.zenvara.android.allset.mall.pay.view;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    final PaySuccessDialog dialog;

    ConfirmClickListener(PaySuccessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.confirmListener.onConfirm();
    }
}
