/*
 * Fastjson TypeReference subclass that captures CommonResponse<LetvHttpBaseModel> for
 * SendSmsRequest.parse and holds the request that created it.
 */
package com.zenvara.android.allset.login.request;

import com.alibaba.fastjson.TypeReference;
import com.letv.mobile.http.bean.CommonResponse;
import com.letv.mobile.http.model.LetvHttpBaseModel;

class SendSmsTypeRef extends TypeReference<CommonResponse<LetvHttpBaseModel>> {
    final SendSmsRequest request;

    SendSmsTypeRef(SendSmsRequest request) {
        this.request = request;
    }
}
