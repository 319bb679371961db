/*
 * Finishes the pay activity when the payment success dialog is cancelled, which closes the
 * checkout screen.
 */
package com.zenvara.android.allset.mall.pay;

import com.zenvara.android.allset.mall.pay.view.CancelListener;

class CloseListener implements CancelListener {
    final PayActivity activity;

    CloseListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
