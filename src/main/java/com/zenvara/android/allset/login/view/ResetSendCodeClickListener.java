/*
 * Asks the dialog's callback to send a code to the trimmed phone number typed in the reset dialog.
 */
package com.zenvara.android.allset.login.view;

import android.view.View;

class ResetSendCodeClickListener implements View.OnClickListener {

    final ResetPasswordDialog dialog;

    ResetSendCodeClickListener(ResetPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.callback.onSendCode(dialog.phoneEt.getText().toString().trim());
    }
}
