/*
 * Serves the register form. onSendCode checks the number and sends an SMS code request typed
 * "register", reporting through SendRegisterCodeCallback. onRegister checks the number again and
 * passes mobile, password and code to SessionManager.bindMobile, whose result goes to
 * RegisterResultHandler that opens the next screen.
 */
package com.zenvara.android.allset.login;

import android.widget.Toast;

import com.zenvara.android.allset.login.account.SessionManager;
import com.zenvara.android.allset.login.request.LoginParams;
import com.zenvara.android.allset.login.request.SendSmsRequest;
import com.zenvara.android.allset.login.view.InputCallback;
import com.letv.commonplayer.core.tools.StringUtils;

class RegisterHandler implements InputCallback {

    final LoginActivity activity;

    RegisterHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSendCode(String mobile) {
        // Each entry point checks the number itself, since requesting a code and submitting the
        // form are separate actions.
        if (!StringUtils.isMobile(mobile)) {
            Toast.makeText(activity, "请填写正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // The "register" type separates this SMS request from the reset flow's "password";
        // combineParams returns the filled parameter object that execute receives.
        new SendSmsRequest(activity, new SendRegisterCodeCallback(this)).execute(
                new LoginParams(mobile, "register").combineParams());
    }

    @Override
    public void onRegister(String mobile, String password, String code) {
        if (!StringUtils.isMobile(mobile)) {
            Toast.makeText(activity, "请填写正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // The SMS code is passed through unchecked.
        SessionManager.bindMobile(mobile, password, code, new RegisterResultHandler(this));
    }
}
