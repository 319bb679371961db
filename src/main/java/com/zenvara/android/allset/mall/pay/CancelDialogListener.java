/*
 * Handles the cancel button of the order confirmation dialog: it only dismisses the dialog, so the
 * order is not submitted.
 */
package com.zenvara.android.allset.mall.pay;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final ConfirmClickListener parent;

    CancelDialogListener(ConfirmClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
