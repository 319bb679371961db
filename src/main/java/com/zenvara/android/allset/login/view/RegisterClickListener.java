/*
 * Passes the trimmed phone, password and code from the registration form to its callback's
 * onRegister when the register button is tapped.
 */
package com.zenvara.android.allset.login.view;

import android.view.View;

class RegisterClickListener implements View.OnClickListener {

    final RegisterInputView inputView;

    RegisterClickListener(RegisterInputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public void onClick(View v) {
        inputView.callback.onRegister(inputView.phoneEt.getText().toString().trim(),
                inputView.passwordEt.getText().toString().trim(),
                inputView.codeEt.getText().toString().trim());
    }
}
