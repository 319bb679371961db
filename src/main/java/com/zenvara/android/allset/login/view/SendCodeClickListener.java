/*
 * Sends the trimmed phone number from the registration form to its callback's onSendCode when the
 * code control is tapped.
 */
package com.zenvara.android.allset.login.view;

import android.view.View;

class SendCodeClickListener implements View.OnClickListener {

    final RegisterInputView inputView;

    SendCodeClickListener(RegisterInputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public void onClick(View v) {
        inputView.callback.onSendCode(inputView.phoneEt.getText().toString().trim());
    }
}
