/*
 * Submits the reset dialog by passing the trimmed phone, password and code to its callback's
 * onRegister.
 */
package com.zenvara.android.allset.login.view;

import android.view.View;

class ResetSubmitClickListener implements View.OnClickListener {

    final ResetPasswordDialog dialog;

    ResetSubmitClickListener(ResetPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Nothing here closes the dialog; LoginInputView.dismissDialog can close it afterwards.
        dialog.callback.onRegister(dialog.phoneEt.getText().toString().trim(),
                dialog.passwordEt.getText().toString().trim(),
                dialog.codeEt.getText().toString().trim());
    }
}
