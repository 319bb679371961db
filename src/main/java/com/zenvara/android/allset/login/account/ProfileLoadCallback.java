/*
 * Handles the reply to the profile request sent by SessionManager.loadProfile. On success it
 * replaces the session user with the returned data and blanks gpa and age when they parse to zero.
 * It then saves the user, reports SUCCESS to the pending LoginCallback and registers a push alias
 * from the user id. On failure it only toasts the server message or a fallback text.
 */
package com.zenvara.android.allset.login.account;

import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.zenvara.android.allset.login.model.UserInfo;
import com.letv.commonplayer.core.tools.AppContext;
import com.letv.commonplayer.core.util.SharedPreferenceUtils;
import com.letv.commonplayer.core.tools.StringUtils;
import com.letv.mobile.http.bean.CommonResponse;

class ProfileLoadCallback extends com.zenvara.android.allset.common.request.LoginCallback {

    @Override
    public void callback(int code, String msg, String errorCode, Object data) {

        super.callback(code, msg, errorCode, data);
        final String message = StringUtils.isEmpty(msg) ? "加载失败，请检查网络连接" : msg;
        if (code == 0 && data != null && data instanceof CommonResponse) {
            final CommonResponse<UserInfo> info = (CommonResponse<UserInfo>) data;
            SessionManager.instance.userInfo = info.getData();
            // Both checks share one try, so if gpa is null or not a number the parse throws and
            // age is never checked.
            try{
            // For example, "0" and "0.0" both parse to zero and become empty, while "3.5" is kept.
            if(Float.parseFloat(SessionManager.instance.userInfo.gpa)==0)
                SessionManager.instance.userInfo.gpa = "";

            if(Float.parseFloat(SessionManager.instance.userInfo.age)==0)
                SessionManager.instance.userInfo.age = "";

            }catch(Exception e){
                // missing or non-numeric values are left as they are
            }
            SharedPreferenceUtils.put("Allset_UserInfo", SessionManager.instance.userInfo);
            if (SessionManager.pendingCallback != null && SessionManager.pendingCallback instanceof LoginCallback){
                ((LoginCallback) SessionManager.pendingCallback).onResult(LoginStatus.SUCCESS, code, message, errorCode, data);
            }
            JPushInterface.setAliasAndTags(AppContext.getContext(), "userid_"+SessionManager.instance.userInfo.userid, null,new ProfileLoadAliasCallback(this));
        } else {
            Toast.makeText(AppContext.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
