/*
 * Receives the outcome of SessionManager.login started by LoginSubmitHandler and acts on the login
 * activity reached through that handler. Success shows a toast, marks the application inactive,
 * then either finishes the activity when it was opened for an invalid token or moves on to the
 * next screen; any other status shows the message that came with the result.
 */
package com.zenvara.android.allset.login;

import android.widget.Toast;

import com.zenvara.android.allset.AllsetApplication;
import com.zenvara.android.allset.login.account.LoginStatus;

class LoginResultHandler implements com.zenvara.android.allset.login.account.LoginCallback {

    final LoginSubmitHandler loginHandler;

    LoginResultHandler(LoginSubmitHandler loginHandler) {
        this.loginHandler = loginHandler;
    }

    @Override
    public void onResult(LoginStatus status, int code, String message, String errorCode, Object data) {
        if (status == LoginStatus.SUCCESS) {
            Toast.makeText(loginHandler.activity, "登录成功", Toast.LENGTH_SHORT).show();
            // Same call as after registration and password reset; TourClickListener sets true
            // instead when the user skips signing in.
            AllsetApplication.getInstance().setActive(false);
            // With INVALID_TOKEN_EXTRA set, this screen is closed rather than starting another
            // one.
            if (loginHandler.activity.startedForInvalidToken) {
                loginHandler.activity.finish();
            } else {
                loginHandler.activity.openNextScreen();
            }
        } else {
            Toast.makeText(loginHandler.activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
