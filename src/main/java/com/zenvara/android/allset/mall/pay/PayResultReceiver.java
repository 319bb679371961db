/*
 * Receives the payment result broadcast that PrepayCallback registers. It dismisses the progress
 * dialog and unregisters itself so later broadcasts are ignored. It then opens the share dialog on
 * success or shows a retry toast on failure.
 */
package com.zenvara.android.allset.mall.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

class PayResultReceiver extends BroadcastReceiver {
    final PayActivity activity;

    PayResultReceiver(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing "result" extra reads as false and is treated as a failed payment.
        boolean result = intent.getBooleanExtra("result", false);
        activity.progressDialog.dismiss();
        LocalBroadcastManager.getInstance(context).unregisterReceiver(
                activity.payResultReceiver);
        if (result) {
            activity.showShareDialog();
        } else {
            Toast.makeText(context, "支付失败，请重试", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
