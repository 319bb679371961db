/*
 * Request for the "auth/register" path whose response is parsed as a CommonResponse carrying
 * UserInfo. getRequestUrl builds a DynamicUrlBuilder from the path and parameters and logs the
 * built URL; parse uses fastjson with a TypeReference so the generic type is known at runtime.
 */
package com.zenvara.android.allset.login.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.zenvara.android.allset.common.request.LoginCallback;
import com.zenvara.android.allset.login.model.UserInfo;
import com.letv.commonplayer.core.util.Logger;
import com.letv.mobile.http.bean.LetvBaseBean;
import com.letv.mobile.http.builder.DynamicUrlBuilder;
import com.letv.mobile.http.builder.LetvHttpBaseUrlBuilder;
import com.letv.mobile.http.parameter.LetvBaseParameter;
import com.letv.mobile.http.request.LetvHttpDynamicRequest;

public class RegisterRequest extends LetvHttpDynamicRequest<UserInfo> {
    private String urlPath = "auth/register";

    public RegisterRequest(Context context, LoginCallback callback) {
        super(context, callback);
    }

    @Override
    public LetvHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter letvBaseParameter) {
        LetvHttpBaseUrlBuilder urlBuilder;
        // The cast holds because the builder was just created as a DynamicUrlBuilder; the logged
        // URL includes the parameters.
        urlBuilder = new DynamicUrlBuilder(urlPath, letvBaseParameter);
        Logger.log("RegisterRequest", "getRequestUrl url=" + ((DynamicUrlBuilder) urlBuilder).buildUrl());
        return urlBuilder;
    }


    @Override
    protected LetvBaseBean<UserInfo> parse(String body) {
        // RegisterTypeRef supplies CommonResponse<UserInfo> so fastjson fills the nested data as
        // UserInfo.
        return JSON.parseObject(body, new RegisterTypeRef(this));
    }
}
