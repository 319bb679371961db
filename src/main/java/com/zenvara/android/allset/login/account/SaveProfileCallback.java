/*
 * Handles the reply to a profile save sent by SessionManager.saveProfile. On success the locally
 * held UserInfo, not the reply, becomes the session user and is persisted, then SUCCESS goes to
 * the pending UpdateCallback. Any other reply is reported as FAIL.
 */
package com.zenvara.android.allset.login.account;

import com.zenvara.android.allset.login.model.UserInfo;
import com.letv.mobile.http.bean.CommonResponse;
import com.letv.commonplayer.core.tools.StringUtils;

class SaveProfileCallback extends com.zenvara.android.allset.common.request.LoginCallback {
    /**
     * Profile that was sent; it is applied to the session only once the server accepts it.
     */
    final UserInfo info;
    SaveProfileCallback(UserInfo info){
        this.info = info;
    }
    @Override
    public void callback(int code, String msg, String errorCode, Object data) {

        super.callback(code, msg, errorCode, data);
        final String message = StringUtils.isEmpty(msg) ? "加载失败，请检查网络连接" : msg;

        if (code == 0 && data != null && data instanceof CommonResponse) {

            SessionManager.setUserInfo(info);
             if (SessionManager.pendingCallback != null && SessionManager.pendingCallback instanceof UpdateCallback){
                  ((UpdateCallback) SessionManager.pendingCallback).onResult(UpdateStatus.SUCCESS, code, message,errorCode, data);
             }

        } else {
            ((UpdateCallback) SessionManager.pendingCallback).onResult(UpdateStatus.FAIL, code, message,errorCode,data);
        }
    }

}
