/*
 * Handles a share result broadcast. It unregisters itself from the local broadcast manager, then
 * finishes the activity when the "result" extra is true. A missing extra counts as false and shows
 * a retry toast instead.
 */
package com.zenvara.android.allset.mall.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

class ShareResultReceiver extends BroadcastReceiver {
    final PayActivity activity;

    ShareResultReceiver(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean result = intent.getBooleanExtra("result", false);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(
                activity.shareResultReceiver);
        if (result) {

            activity.finish();
        } else {
            Toast.makeText(context, "分享失败，请重试", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
