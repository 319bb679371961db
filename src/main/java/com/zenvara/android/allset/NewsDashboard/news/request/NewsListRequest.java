/*
 * Fetches one page of the news list at path "page/newspaper". It builds the URL from the given
 * parameters and parses the response body with fastjson. The type reference makes fastjson fill a
 * CommonListResponse of NewsItem instead of untyped maps, which is the type both fragment
 * callbacks check for before using the data.
 */
package com.zenvara.android.allset.NewsDashboard.news.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.zenvara.android.allset.NewsDashboard.news.model.NewsItem;
import com.zenvara.android.allset.common.request.LoginCallback;
import com.letv.mobile.http.bean.LetvBaseBean;
import com.letv.mobile.http.builder.DynamicUrlBuilder;
import com.letv.mobile.http.builder.LetvHttpBaseUrlBuilder;
import com.letv.mobile.http.parameter.LetvBaseParameter;
import com.letv.mobile.http.request.LetvHttpDynamicRequest;

public class NewsListRequest extends LetvHttpDynamicRequest {

    @SuppressWarnings("FieldCanBeLocal")
    private String urlPath = "page/newspaper";

    
    public NewsListRequest(Context context, LoginCallback callback) {
        super(context, callback);
    }

    @Override
    public LetvHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter parameter) {
        // The parameter comes from NewsListParameter.combineParams and carries start and count.
        return new DynamicUrlBuilder(urlPath, parameter);
    }

    @Override
    protected LetvBaseBean<NewsItem> parse(String dataStr) {
        // A type reference is created on each call and keeps the generic element type that erasure
        // would otherwise lose.
        return JSON.parseObject(dataStr, new NewsListTypeReference(this));
    }
}
