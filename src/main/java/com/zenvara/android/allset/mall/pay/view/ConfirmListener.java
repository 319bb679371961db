/*
 * Callback run when the pay-success dialog's confirm button is clicked.
 */
package com.zenvara.android.allset.mall.pay.view;

public interface ConfirmListener {
    void onConfirm();
}
