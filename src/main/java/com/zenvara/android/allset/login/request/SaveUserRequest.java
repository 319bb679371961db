/*
 * Request for the "user/save" path whose response is parsed as a CommonResponse carrying the base
 * http model rather than UserInfo. getRequestUrl builds a DynamicUrlBuilder with FLAG_POST_FORM
 * and logs nothing; parse uses fastjson with a TypeReference so the generic type is known at
 * runtime.
 */
package com.zenvara.android.allset.login.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.zenvara.android.allset.common.request.LoginCallback;
import com.letv.mobile.http.bean.LetvBaseBean;
import com.letv.mobile.http.builder.DynamicUrlBuilder;
import com.letv.mobile.http.builder.LetvHttpBaseUrlBuilder;
import com.letv.mobile.http.model.LetvHttpBaseModel;
import com.letv.mobile.http.parameter.LetvBaseParameter;
import com.letv.mobile.http.request.LetvHttpDynamicRequest;

public class SaveUserRequest extends LetvHttpDynamicRequest<LetvHttpBaseModel> {
    private String urlPath = "user/save";

    public SaveUserRequest(Context context, LoginCallback callback) {
        super(context, callback);
    }

    @Override
    public LetvHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter letvBaseParameter) {
        LetvHttpBaseUrlBuilder urlBuilder;
        // Unlike the other requests in this package, the builder here gets FLAG_POST_FORM as a
        // third argument.
        urlBuilder = new DynamicUrlBuilder(urlPath, letvBaseParameter, LetvHttpBaseUrlBuilder.FLAG_POST_FORM);
        return urlBuilder;
    }


    @Override
    protected LetvBaseBean<LetvHttpBaseModel> parse(String body) {
        // SaveUserTypeRef supplies CommonResponse<LetvHttpBaseModel> as the target type.
        return JSON.parseObject(body, new SaveUserTypeRef(this));
    }
}
