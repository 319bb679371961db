/*
 * Network request for one page of category goods. It sends its parameters to the relative
 * "market/list" path and parses the response body with fastjson into a typed goods-list response.
 * The callback given to the constructor receives the parsed result.
 */
package com.zenvara.android.allset.mall.CategoryDetail.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.zenvara.android.allset.common.request.LoginCallback;
import com.zenvara.android.allset.mall.CategoryDetail.model.Good;
import com.letv.mobile.http.bean.LetvBaseBean;
import com.letv.mobile.http.builder.DynamicUrlBuilder;
import com.letv.mobile.http.builder.LetvHttpBaseUrlBuilder;
import com.letv.mobile.http.parameter.LetvBaseParameter;
import com.letv.mobile.http.request.LetvHttpDynamicRequest;

public class GoodListRequest
        extends LetvHttpDynamicRequest {
    private String url = "market/list";

    public GoodListRequest(Context context, LoginCallback callback) {
        super(context, callback);
    }

    @Override
    public LetvHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter params) {
        // The relative path and the combined parameters are handed to DynamicUrlBuilder, which
        // builds the request URL.
        return new DynamicUrlBuilder(url, params);
    }

    @Override
    protected LetvBaseBean<Good> parse(String data) {
        // The type reference carries the generic type CommonListResponse of Good, so fastjson
        // builds Good elements that the callbacks can cast back.
        return JSON.parseObject(data,
                new GoodListTypeReference(this));
    }
}
