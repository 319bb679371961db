/*
 * Handles the login form's submit: checks the mobile number format and, only if it passes, starts
 * SessionManager.login with a LoginResultHandler that reports back to the same activity.
 */
package com.zenvara.android.allset.login;

import android.widget.Toast;

import com.zenvara.android.allset.login.account.SessionManager;
import com.zenvara.android.allset.login.view.LoginCallback;
import com.letv.commonplayer.core.tools.StringUtils;

class LoginSubmitHandler implements LoginCallback {

    final LoginActivity activity;

    LoginSubmitHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLogin(String mobile, String password) {
        // Only the mobile number is checked here; the password reaches SessionManager as entered.
        if (!StringUtils.isMobile(mobile)) {
            Toast.makeText(activity, "请填写正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // The result handler receives this handler, not the activity, and reaches the activity
        // through its field.
        SessionManager.login(mobile, password, new LoginResultHandler(this));
    }
}
