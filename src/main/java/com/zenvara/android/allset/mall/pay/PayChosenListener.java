/*
 * Handles the confirm button of the payment success dialog. It shows the shared progress dialog
 * and sends an add-points request with the stored order id. ShareCallback gets the reply and uses
 * this listener to reach the activity and the dialog.
 */
package com.zenvara.android.allset.mall.pay;

import com.zenvara.android.allset.mall.pay.request.AddPointsRequest;
import com.zenvara.android.allset.mall.pay.request.OrderIdParameter;
import com.zenvara.android.allset.mall.pay.view.ConfirmListener;
import com.zenvara.android.allset.mall.pay.view.PaySuccessDialog;

class PayChosenListener implements ConfirmListener {
    final PayActivity activity;

    final PaySuccessDialog shareDialog;

    PayChosenListener(PayActivity activity, PaySuccessDialog payDialog) {
        this.activity = activity;
        this.shareDialog = payDialog;
    }

    @Override
    public void onConfirm() {
        activity.progressDialog.show();

        new AddPointsRequest(activity,
                new ShareCallback(this))
                .execute(new OrderIdParameter(activity.preOrder.id)
                        .combineParams());
    }
}
