/*
 * Opens a fresh reset-password dialog on each tap of the forgot-password link and stores it on the
 * input view so dismissDialog can close it.
 */
package com.zenvara.android.allset.login.view;

import android.view.View;

class ForgotPasswordClickListener implements View.OnClickListener {

    final LoginInputView inputView;

    ForgotPasswordClickListener(LoginInputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public void onClick(View v) {
        inputView.resetDialog = new ResetPasswordDialog(inputView.getContext());
        // The callback is read at tap time, so resetCallback must be set before this tap to reach
        // the new dialog.
        inputView.resetDialog.setCallback(inputView.resetCallback);
        inputView.resetDialog.show();
    }
}
