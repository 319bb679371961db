package com.zenvara.android.allset.login.account;

import com.zenvara.android.allset.login.model.UserInfo;
import com.letv.mobile.http.bean.CommonResponse;
import com.letv.commonplayer.core.tools.StringUtils;

/**
 * Holds the profile that was sent. It becomes the local profile only once the server accepts the
 * save, and the reply body itself is not read.
 */
class SaveProfileCallback extends com.zenvara.android.allset.common.request.LoginCallback {
    final UserInfo info;
    SaveProfileCallback(UserInfo info){
        this.info = info;
    }
    @Override
    public void callback(int errorCode, String errorMessage, String raw, Object jsonEntity) {

        super.callback(errorCode, errorMessage, raw, jsonEntity);
        final String msg = StringUtils.isEmpty(errorMessage) ? "加载失败，请检查网络连接" : errorMessage;

        if (errorCode == 0 && jsonEntity != null && jsonEntity instanceof CommonResponse) {

            // setUserInfo also writes the profile to preferences.
            SessionManager.setUserInfo(info);
             if (SessionManager.pendingCallback != null && SessionManager.pendingCallback instanceof UpdateCallback){
                  ((UpdateCallback) SessionManager.pendingCallback).onResult(UpdateStatus.SUCCESS, errorCode, msg,raw, jsonEntity);
             }

        } else {
            ((UpdateCallback) SessionManager.pendingCallback).onResult(UpdateStatus.FAIL, errorCode, msg,raw,jsonEntity);
        }
    }

}
