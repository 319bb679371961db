package com.zenvara.android.allset.login.account;

import android.widget.Toast;

import com.zenvara.android.allset.login.model.UserInfo;
import com.letv.commonplayer.core.tools.AppContext;
import com.letv.commonplayer.core.util.SharedPreferenceUtils;
import com.letv.commonplayer.core.tools.StringUtils;
import com.letv.mobile.http.bean.CommonResponse;

/**
 * Handles the bind-mobile response. mobile is the number that was submitted with the request.
 */
class BindMobileCallback extends com.zenvara.android.allset.common.request.LoginCallback {
    final String mobile;
    BindMobileCallback(String mobile){
        this.mobile = mobile;
    }
    @Override
    public void callback(int errorCode, String errorMessage, String raw, Object jsonEntity) {

        super.callback(errorCode, errorMessage, raw, jsonEntity);
        final String msg = StringUtils.isEmpty(errorMessage) ? "加载失败，请检查网络连接" : errorMessage;
        if (errorCode == 0 && jsonEntity != null && jsonEntity instanceof CommonResponse) {
            final CommonResponse<UserInfo> info = (CommonResponse<UserInfo>) jsonEntity;
            // If the reply carries no profile, only the submitted mobile is recorded on the
            // current profile.
            if(info.getData()!=null)
                SessionManager.instance.userInfo = info.getData();
            else
                SessionManager.instance.userInfo.mobile = mobile;
            SharedPreferenceUtils.put("Allset_UserInfo", SessionManager.instance.userInfo);
            if (SessionManager.pendingCallback != null && SessionManager.pendingCallback instanceof VerifyCallback){
                ((VerifyCallback) SessionManager.pendingCallback).onResult(VerifyStatus.SUCCESS, errorCode, msg, raw, jsonEntity);
            }

        } else {
            // On failure only a toast is shown; the VerifyCallback is not called.
            Toast.makeText(AppContext.getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
