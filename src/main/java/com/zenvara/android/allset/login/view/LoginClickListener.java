/*
 * Passes the trimmed account and password text from the login form to its LoginCallback when the
 * login button is tapped.
 */
package com.zenvara.android.allset.login.view;

import android.view.View;

class LoginClickListener implements View.OnClickListener {

    final LoginInputView inputView;

    LoginClickListener(LoginInputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public void onClick(View v) {
        inputView.loginCallback.onLogin(inputView.accountEt.getText().toString().trim(),
                inputView.passwordEt.getText().toString().trim());
    }
}
