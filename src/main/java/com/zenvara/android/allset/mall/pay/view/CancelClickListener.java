/*
 * Cancel-button click handler that forwards each click to the dialog's cancelListener, so
 * setCancelListener must be called before a click.
 */
package com.zenvara.android.allset.mall.pay.view;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final PaySuccessDialog dialog;

    CancelClickListener(PaySuccessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancelListener.onCancel();
    }
}
