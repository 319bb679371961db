/*
 * Fastjson TypeReference subclass that captures CommonResponse<UserInfo> for LoginRequest.parse
 * and holds the request that created it.
 */
package com.zenvara.android.allset.login.request;

import com.alibaba.fastjson.TypeReference;
import com.zenvara.android.allset.login.model.UserInfo;
import com.letv.mobile.http.bean.CommonResponse;

class LoginTypeRef extends TypeReference<CommonResponse<UserInfo>> {
    final LoginRequest request;

    LoginTypeRef(LoginRequest request) {
        this.request = request;
    }
}
