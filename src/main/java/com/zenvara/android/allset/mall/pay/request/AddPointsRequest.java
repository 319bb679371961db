/*
 * Calls the market/share endpoint. The URL is built from the fixed path and the caller's
 * parameters. The response text is parsed with fastjson into a CommonResponse that wraps
 * AddPointsResponseModel, using a TypeReference subclass so the generic argument is still known at
 * runtime.
 */
package com.zenvara.android.allset.mall.pay.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.zenvara.android.allset.common.request.LoginCallback;
import com.zenvara.android.allset.mall.pay.model.AddPointsResponseModel;
import com.letv.mobile.http.bean.LetvBaseBean;
import com.letv.mobile.http.builder.DynamicUrlBuilder;
import com.letv.mobile.http.builder.LetvHttpBaseUrlBuilder;
import com.letv.mobile.http.parameter.LetvBaseParameter;
import com.letv.mobile.http.request.LetvHttpDynamicRequest;

public class AddPointsRequest extends LetvHttpDynamicRequest {

    private String path = "market/share";

    public AddPointsRequest(Context cxt, LoginCallback loginCallback) {
        super(cxt, loginCallback);
    }

    @Override
    public LetvHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter params) {
        return new DynamicUrlBuilder(path, params);
    }

    @Override
    protected LetvBaseBean<AddPointsResponseModel> parse(String dataString) {
        // A plain class literal would lose the AddPointsResponseModel argument to erasure, so the
        // TypeReference subclass supplies the full generic type instead.
        return JSON.parseObject(dataString, new AddPointsTypeReference(this));
    }
}
