/*
 * Fastjson TypeReference subclass that captures CommonResponse<LetvHttpBaseModel> for
 * SaveUserRequest.parse and holds the request that created it.
 */
package com.zenvara.android.allset.login.request;

import com.alibaba.fastjson.TypeReference;
import com.letv.mobile.http.bean.CommonResponse;
import com.letv.mobile.http.model.LetvHttpBaseModel;

class SaveUserTypeRef extends TypeReference<CommonResponse<LetvHttpBaseModel>> {
    final SaveUserRequest request;

    SaveUserTypeRef(SaveUserRequest request) {
        this.request = request;
    }
}
