/*
 * HTTP request for one good's detail at the market/item path, built from the given parameters and
 * parsed with fastjson into a CommonResponse holding a GoodDetail.
 */
package com.zenvara.android.allset.mall.GoodDetail.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.zenvara.android.allset.common.request.LoginCallback;
import com.zenvara.android.allset.mall.GoodDetail.model.GoodDetail;
import com.letv.mobile.http.bean.LetvBaseBean;
import com.letv.mobile.http.builder.DynamicUrlBuilder;
import com.letv.mobile.http.builder.LetvHttpBaseUrlBuilder;
import com.letv.mobile.http.parameter.LetvBaseParameter;
import com.letv.mobile.http.request.LetvHttpDynamicRequest;

public class GoodDetailRequest extends LetvHttpDynamicRequest {

    private String itemPath = "market/item";

    public GoodDetailRequest(final Context context, final LoginCallback callback) {
        super(context, callback);
    }

    @Override
    public LetvHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter p) {
        return new DynamicUrlBuilder(itemPath, p);
    }

    @Override
    protected LetvBaseBean<GoodDetail> parse(String result) {
        // The TypeReference subclass keeps the generic type at runtime, which is what lets the
        // callback cast getData() to GoodDetail.
        return JSON.parseObject(result, new GoodDetailTypeRef(this));
    }
}
