/*
 * Fastjson TypeReference subclass that captures CommonResponse<UserInfo> for UserInfoRequest.parse
 * and holds the request that created it.
 */
package com.zenvara.android.allset.login.request;

import com.alibaba.fastjson.TypeReference;
import com.zenvara.android.allset.login.model.UserInfo;
import com.letv.mobile.http.bean.CommonResponse;

class UserInfoTypeRef extends TypeReference<CommonResponse<UserInfo>> {
    final UserInfoRequest request;

    UserInfoTypeRef(UserInfoRequest request) {
        this.request = request;
    }
}
