/*
 * Handles the create-order reply started by submitOrder. On code 0 it stores the PreOrder on the
 * activity. An empty prepayid means there is nothing to pay, so it goes straight to the share
 * dialog; otherwise it starts the WeChat payment and listens for the result broadcast. Any other
 * code dismisses the progress dialog and shows a toast.
 */
package com.zenvara.android.allset.mall.pay;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import com.zenvara.android.allset.common.request.LoginCallback;
import com.zenvara.android.allset.mall.pay.model.PreOrder;
import com.letv.commonplayer.core.tools.StringUtils;
import com.letv.mobile.http.bean.CommonResponse;

class PrepayCallback extends LoginCallback {
    final PayActivity activity;

    PrepayCallback(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(int code, String msg, String errorCode,
            Object data) {
        super.callback(code, msg, errorCode, data);
        // Fallback text, shown only when the call failed and the server sent no message.
        if (StringUtils.isEmpty(msg)) {
            msg = "加载失败，请检查网络连接";
        }
        if (code == 0) {

            CommonResponse<PreOrder> result = (CommonResponse<PreOrder>) data;
            activity.preOrder = result.getData();
            if (StringUtils.isEmpty(activity.preOrder.prepayid)) {
                activity.progressDialog.dismiss();
                activity.showShareDialog();
            } else {
                activity.sendPayRequest(activity.preOrder);
                LocalBroadcastManager.getInstance(activity).registerReceiver(activity.payResultReceiver,
                        new IntentFilter("WX_PAY_RESULT_EVENT"));
            }
        } else {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            activity.progressDialog.dismiss();
        }
    }
}
