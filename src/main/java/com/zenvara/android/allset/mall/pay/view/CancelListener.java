/*
 * Callback run when the pay-success dialog's cancel button is clicked.
 */
package com.zenvara.android.allset.mall.pay.view;

public interface CancelListener {
    void onCancel();
}
