/*
 * Fastjson TypeReference subclass that captures CommonResponse<UserInfo> for RegisterRequest.parse
 * and holds the request that created it.
 */
package com.zenvara.android.allset.login.request;

import com.alibaba.fastjson.TypeReference;
import com.zenvara.android.allset.login.model.UserInfo;
import com.letv.mobile.http.bean.CommonResponse;

class RegisterTypeRef extends TypeReference<CommonResponse<UserInfo>> {
    final RegisterRequest request;

    RegisterTypeRef(RegisterRequest request) {
        this.request = request;
    }
}
