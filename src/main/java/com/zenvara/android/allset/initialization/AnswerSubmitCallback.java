/*
 * Handles the result of saving the finished profile. On success it shows a points dialog that an
 * outside touch cannot close, and its confirm button leaves the questionnaire. On any other status
 * it shows the returned message as a short toast. It reaches the activity through the navigation
 * handler that created it.
 */
package com.zenvara.android.allset.initialization;

import android.widget.Toast;

import com.zenvara.android.allset.common.view.GetPointDialog;
import com.zenvara.android.allset.login.account.UpdateCallback;
import com.zenvara.android.allset.login.account.UpdateStatus;

class AnswerSubmitCallback implements UpdateCallback{
    final ProfileNavigationHandler handler;

    AnswerSubmitCallback(ProfileNavigationHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResult(UpdateStatus status, int code, String message, String errorCode, Object data) {
        if (status == UpdateStatus.SUCCESS) {
            GetPointDialog dialog = new GetPointDialog(handler.activity);
            dialog.setDescription("恭喜您，完成所有问答，\n获得300积分");
            dialog.setConfirmText("开始齐活儿");
            dialog.setPoints("300");
            dialog.setCanceledOnTouchOutside(false);
            dialog.setListener(new SuccessDialogListener(this, dialog));
            dialog.show();
        } else {
            Toast.makeText(handler.activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
