/*
 * Calls the market/createorder endpoint. The URL is built from the fixed path and the caller's
 * parameters. The response text is parsed with fastjson into a CommonResponse wrapping a PreOrder,
 * with the TypeReference subclass keeping the generic type.
 */
package com.zenvara.android.allset.mall.pay.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.zenvara.android.allset.common.request.LoginCallback;
import com.zenvara.android.allset.mall.pay.model.PreOrder;
import com.letv.mobile.http.bean.LetvBaseBean;
import com.letv.mobile.http.builder.DynamicUrlBuilder;
import com.letv.mobile.http.builder.LetvHttpBaseUrlBuilder;
import com.letv.mobile.http.parameter.LetvBaseParameter;
import com.letv.mobile.http.request.LetvHttpDynamicRequest;

public class CreateOrderRequest extends LetvHttpDynamicRequest {

    private String path = "market/createorder";

    public CreateOrderRequest(Context cxt, LoginCallback loginCallback) {
        super(cxt, loginCallback);
    }

    @Override
    public LetvHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter params) {
        return new DynamicUrlBuilder(path, params);
    }

    @Override
    protected LetvBaseBean<PreOrder> parse(String dataString) {
        // The TypeReference subclass carries CommonResponse<PreOrder> past erasure, so the data
        // part is deserialized as PreOrder rather than a generic map.
        return JSON.parseObject(dataString, new CreateOrderTypeReference(this));
    }
}
