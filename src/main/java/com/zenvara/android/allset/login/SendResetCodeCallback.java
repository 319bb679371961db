/*
 * Reports the result of the reset SMS request with a toast. A zero code shows a sent notice; any
 * other code shows the server message, or a network-failure text when that message is empty.
 * Unlike the register variant, it does not call the base callback.
 */
package com.zenvara.android.allset.login;

import android.widget.Toast;

import com.zenvara.android.allset.common.request.LoginCallback;
import com.letv.commonplayer.core.tools.AppContext;
import com.letv.commonplayer.core.tools.StringUtils;

class SendResetCodeCallback extends LoginCallback {
    final PasswordResetHandler passwordHandler;

    SendResetCodeCallback(PasswordResetHandler passwordHandler) {
        this.passwordHandler = passwordHandler;
    }

    @Override
    public void callback(int code, String msg, String errorCode, Object data) {
        String tipString = "";
        // Example: code 2 with an empty msg shows the fallback text; with msg "x" it shows "x".
        if (StringUtils.isEmpty(msg)) {
            tipString = "加载失败，请检查网络连接";
        } else {
            tipString = msg;
        }
        if (code == 0) {
            Toast.makeText(passwordHandler.activity, "验证码已发送", Toast.LENGTH_SHORT).show();
        } else {
            // Errors toast through the application context rather than the activity.
            Toast.makeText(AppContext.getContext(), tipString, Toast.LENGTH_SHORT).show();
        }
    }
}
