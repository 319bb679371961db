/*
 * Checks task results for session changes. A status of "100" while the application reports it is
 * not active opens the login screen marked as an invalid token. A non-empty token in the data
 * replaces the stored session token. Null data, data of any other type than the base bean cast
 * below, and the code, msg and errorCode arguments are all ignored.
 */
package com.zenvara.android.allset.common.request;

import android.content.Intent;

import com.zenvara.android.allset.AllsetApplication;
import com.zenvara.android.allset.login.LoginActivity;
import com.zenvara.android.allset.login.account.SessionManager;
import com.letv.commonplayer.core.tools.AppContext;
import com.letv.mobile.async.TaskCallBack;
import com.letv.mobile.http.bean.LetvBaseBean;

public class LoginCallback implements TaskCallBack {
    private final String invalidTokenStatus = "100";

    @Override
    public void callback(int code, String msg, String errorCode,
            Object data) {
        if (data != null) {
            if (data instanceof LetvBaseBean) {
                if (!AllsetApplication.getInstance().isActive()
                        && invalidTokenStatus.equals((((LetvBaseBean) data).getStatus()))) {
                    Intent intent = new Intent(AppContext.getContext(), LoginActivity.class);
                    intent.putExtra(LoginActivity.INVALID_TOKEN_EXTRA, true);
                    // Starting an activity from a context that is not an Activity requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppContext.getContext().startActivity(intent);
                }
                String token = ((LetvBaseBean) data).getToken();

                if (token != null && token.length() > 0) {
                    SessionManager.setToken(token);
                }
            }
        }
    }
}
