/*
 * Fetches the market index. getRequestUrl builds a dynamic URL from the fixed path "market/index"
 * plus the caller's parameters. parse turns the raw response text into a CommonResponse wrapping
 * MarketData through a MarketDataTypeReference, because a plain class literal would lose the
 * MarketData type argument. The login-aware callback is handed straight to the base request.
 */
package com.zenvara.android.allset.mall.market.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.zenvara.android.allset.common.request.LoginCallback;
import com.zenvara.android.allset.mall.market.model.MarketData;
import com.letv.mobile.http.bean.LetvBaseBean;
import com.letv.mobile.http.builder.DynamicUrlBuilder;
import com.letv.mobile.http.builder.LetvHttpBaseUrlBuilder;
import com.letv.mobile.http.parameter.LetvBaseParameter;
import com.letv.mobile.http.request.LetvHttpDynamicRequest;

public class MarketIndexRequest extends LetvHttpDynamicRequest {
    private String indexPath = "market/index";

    public MarketIndexRequest(Context context, LoginCallback callback) {
        super(context, callback);
    }

    @Override
    public LetvHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter param) {
        return new DynamicUrlBuilder(indexPath, param);
    }

    @Override
    protected LetvBaseBean<MarketData> parse(String response) {
        return JSON.parseObject(response, new MarketDataTypeReference(this));
    }
}
