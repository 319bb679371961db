/*
 * Handles the server reply to a bind-mobile request started by SessionManager.bindMobile. On
 * success it refreshes the shared session user and saves it under the preference key that
 * SessionManager reads at startup. It then reports SUCCESS to the pending VerifyCallback. On
 * failure it only shows a toast.
 */
package com.zenvara.android.allset.login.account;

import android.widget.Toast;

import com.zenvara.android.allset.login.model.UserInfo;
import com.letv.commonplayer.core.tools.AppContext;
import com.letv.commonplayer.core.util.SharedPreferenceUtils;
import com.letv.commonplayer.core.tools.StringUtils;
import com.letv.mobile.http.bean.CommonResponse;

class BindMobileCallback extends com.zenvara.android.allset.common.request.LoginCallback {
    /**
     * Number the user submitted; it is written into the cached profile when the success reply
     * carries no user data.
     */
    final String mobile;
    BindMobileCallback(String mobile){
        this.mobile = mobile;
    }
    @Override
    public void callback(int code, String msg, String errorCode, Object data) {

        super.callback(code, msg, errorCode, data);
        // Fallback toast text used when the server sends no message.
        final String message = StringUtils.isEmpty(msg) ? "加载失败，请检查网络连接" : msg;
        if (code == 0 && data != null && data instanceof CommonResponse) {
            final CommonResponse<UserInfo> info = (CommonResponse<UserInfo>) data;
            if(info.getData()!=null)
                SessionManager.instance.userInfo = info.getData();
            else
                SessionManager.instance.userInfo.mobile = mobile;
            SharedPreferenceUtils.put("Allset_UserInfo", SessionManager.instance.userInfo);
            if (SessionManager.pendingCallback != null && SessionManager.pendingCallback instanceof VerifyCallback){
                ((VerifyCallback) SessionManager.pendingCallback).onResult(VerifyStatus.SUCCESS, code, message, errorCode, data);
            }

        } else {
            Toast.makeText(AppContext.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
