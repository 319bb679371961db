/*
 * Handles the reply to a password login sent by SessionManager.login and reports it to the pending
 * LoginCallback. A success reply whose user has no mobile number is reported as UNKNOW and nothing
 * is saved. Otherwise the user is stored in the session and in preferences, SUCCESS is reported,
 * and a push alias built from the user id is registered. Any other reply is reported as
 * WRONG_PASSWORD.
 */
package com.zenvara.android.allset.login.account;

import cn.jpush.android.api.JPushInterface;

import com.zenvara.android.allset.login.model.UserInfo;
import com.letv.commonplayer.core.tools.AppContext;
import com.letv.commonplayer.core.util.SharedPreferenceUtils;
import com.letv.commonplayer.core.tools.StringUtils;
import com.letv.mobile.http.bean.CommonResponse;

class PasswordLoginCallback extends com.zenvara.android.allset.common.request.LoginCallback {

    @Override
    public void callback(int code, String msg, String errorCode, Object data) {

        super.callback(code, msg, errorCode, data);
        final String message = StringUtils.isEmpty(msg) ? "加载失败，请检查网络连接" : msg;
        if (code == 0 && data != null && data instanceof CommonResponse) {
            final CommonResponse<UserInfo> info = (CommonResponse<UserInfo>) data;
            // Returning here skips the session update, the save and the push alias, so the
            // previous session stays in place.
            if(StringUtils.isEmpty(info.getData().mobile)){
                if (SessionManager.pendingCallback != null && SessionManager.pendingCallback instanceof LoginCallback){
                    ((LoginCallback) SessionManager.pendingCallback).onResult(LoginStatus.UNKNOW, code, message, errorCode, data);
                }
                return;
            }
            SessionManager.instance.userInfo = info.getData();
            SharedPreferenceUtils.put("Allset_UserInfo", SessionManager.instance.userInfo);
            if (SessionManager.pendingCallback != null && SessionManager.pendingCallback instanceof LoginCallback){
                ((LoginCallback) SessionManager.pendingCallback).onResult(LoginStatus.SUCCESS, code, message, errorCode, data);
            }
            // For user id 42 the alias is "userid_42"; it is set only after the caller has been
            // notified.
            JPushInterface.setAliasAndTags(AppContext.getContext(), "userid_"+SessionManager.instance.userInfo.userid, null, new PasswordLoginAliasCallback(this));
        } else {
            ((LoginCallback) SessionManager.pendingCallback).onResult(LoginStatus.WRONG_PASSWORD, code, message, errorCode, data);
        }
    }
}
