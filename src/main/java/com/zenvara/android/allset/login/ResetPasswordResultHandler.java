/*
 * Handles the result of SessionManager.changeMobile for a password reset: on SUCCESS it shows a
 * toast, marks the application inactive, opens the next screen and closes the reset dialog on the
 * login form; other statuses are not acted on.
 */
package com.zenvara.android.allset.login;

import android.widget.Toast;

import com.zenvara.android.allset.AllsetApplication;
import com.zenvara.android.allset.login.account.VerifyCallback;
import com.zenvara.android.allset.login.account.VerifyStatus;

class ResetPasswordResultHandler implements VerifyCallback {
    final PasswordResetHandler passwordHandler;

    ResetPasswordResultHandler(PasswordResetHandler passwordHandler) {
        this.passwordHandler = passwordHandler;
    }

    @Override
    public void onResult(VerifyStatus status, int code, String message, String errorCode, Object data) {
        if (status == VerifyStatus.SUCCESS) {
            Toast.makeText(passwordHandler.activity, "重置密码成功", Toast.LENGTH_SHORT).show();
            AllsetApplication.getInstance().setActive(false);
            passwordHandler.activity.openNextScreen();
            // The dialog is dismissed after the next screen is started, within the same callback.
            passwordHandler.activity.loginLayout.dismissDialog();
        }
    }
}
