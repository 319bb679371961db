/*
 * Handles the add-points reply started by PayChosenListener. The progress dialog is dismissed
 * first in every case. On code 0 the returned url becomes the activity's shareUrl, and a dialog
 * offering timeline or single-friend sharing replaces the payment success dialog. Any other code
 * shows a toast and leaves that dialog open for another try.
 */
package com.zenvara.android.allset.mall.pay;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.Toast;

import com.zenvara.android.allset.common.request.LoginCallback;
import com.zenvara.android.allset.mall.pay.model.AddPointsResponseModel;
import com.letv.mobile.http.bean.CommonResponse;

class ShareCallback extends LoginCallback {
    final PayChosenListener parent;

    ShareCallback(PayChosenListener parent) {
        this.parent = parent;
    }

    @Override
    public void callback(int code, String msg, String errorCode,
            Object data) {
        super.callback(code, msg, errorCode, data);
        parent.activity.progressDialog.dismiss();

        if (code == 0) {

            CommonResponse<AddPointsResponseModel> result = (CommonResponse<AddPointsResponseModel>) data;
            // This must be set before either share button can be tapped, because buildShareRequest
            // reads it.
            parent.activity.shareUrl = result.getData().url;
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    parent.activity);
            builder.setMessage("您要分享给谁？");
            builder.setPositiveButton("朋友圈", new ShareMomentsListener(this));
            builder.setNegativeButton("微信好友", new ShareFriendListener(this));
            Dialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            parent.shareDialog.dismiss();

        } else {
            Toast.makeText(parent.activity, "分享失败请重试",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
