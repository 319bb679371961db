/*
 * Handles the result of SessionManager.bindMobile for registration: on SUCCESS it shows a toast,
 * marks the application inactive and opens the next screen. Only SUCCESS is acted on, and unlike
 * the login result it does not check startedForInvalidToken.
 */
package com.zenvara.android.allset.login;

import android.widget.Toast;

import com.zenvara.android.allset.AllsetApplication;
import com.zenvara.android.allset.login.account.VerifyCallback;
import com.zenvara.android.allset.login.account.VerifyStatus;

class RegisterResultHandler implements VerifyCallback {

    final RegisterHandler registerHandler;

    RegisterResultHandler(RegisterHandler registerHandler) {
        this.registerHandler = registerHandler;
    }

    @Override
    public void onResult(VerifyStatus status, int code, String message, String errorCode, Object data) {
        if (status == VerifyStatus.SUCCESS) {
            Toast.makeText(registerHandler.activity, "注册成功", Toast.LENGTH_SHORT).show();
            AllsetApplication.getInstance().setActive(false);
            // openNextScreen routes by the session state at this moment, choosing between the
            // drawer and profile initialization.
            registerHandler.activity.openNextScreen();
        }
    }
}
