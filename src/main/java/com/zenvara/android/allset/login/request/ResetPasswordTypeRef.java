/*
 * Fastjson TypeReference subclass that captures CommonResponse<UserInfo> for
 * ResetPasswordRequest.parse and holds the request that created it.
 */
package com.zenvara.android.allset.login.request;

import com.alibaba.fastjson.TypeReference;
import com.zenvara.android.allset.login.model.UserInfo;
import com.letv.mobile.http.bean.CommonResponse;

class ResetPasswordTypeRef extends TypeReference<CommonResponse<UserInfo>> {
    final ResetPasswordRequest request;

    ResetPasswordTypeRef(ResetPasswordRequest request) {
        this.request = request;
    }
}
