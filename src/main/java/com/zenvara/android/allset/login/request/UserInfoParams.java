/*
 * Parameters carrying a single userInfo string on top of the base parameters.
 */
package com.zenvara.android.allset.login.request;

import com.zenvara.android.allset.common.request.RequestParams;
import com.letv.mobile.http.parameter.LetvBaseParameter;

public class UserInfoParams extends RequestParams {
    private final String userInfo;

    public UserInfoParams(String userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public LetvBaseParameter combineParams() {
        super.combineParams();
        // The whole value goes in unchanged under the one key "userInfo".
        put("userInfo", userInfo);
        return this;
    }
}
