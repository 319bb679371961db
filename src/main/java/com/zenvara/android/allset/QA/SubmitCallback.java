/*
 * Handles the response to saving a question after LoginCallback's own processing, reaching the
 * activity through the submit listener that created it.
 */
package com.zenvara.android.allset.QA;

import android.widget.Toast;

import com.zenvara.android.allset.common.request.LoginCallback;
import com.zenvara.android.allset.QA.view.AskSuccessDialog;
import com.letv.commonplayer.core.tools.StringUtils;

class SubmitCallback extends LoginCallback {
    final SubmitListener listener;
    SubmitCallback(SubmitListener listener) {
        this.listener = listener;
    }
    @Override
    public void callback(int code, String msg, String errorCode, Object data) {
        super.callback(code, msg, errorCode, data);
        if (StringUtils.isEmpty(errorCode)) {
            // Empty error text falls back to a network-failure message for the toast.
            errorCode = "加载失败，请检查网络连接";
        }

        // Clearing the pending request lets the submit button work again, whatever the outcome.
        listener.activity.pendingSubmit = null;

        // code == 0 means success. The dialog's confirm closes the form; failures only toast and
        // keep the input.
        if (code == 0) {
            AskSuccessDialog dialog = new AskSuccessDialog(listener.activity);
            dialog.setConfirmListener(new DismissListener(this));
            dialog.show();
        } else {
            Toast.makeText(listener.activity, errorCode, Toast.LENGTH_SHORT).show();
        }
    }
}
