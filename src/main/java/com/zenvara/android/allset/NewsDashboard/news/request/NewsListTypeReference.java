/*
 * Subclasses fastjson's TypeReference, so the full type CommonListResponse of NewsItem is recorded
 * in the class signature and can be read at runtime during parsing.
 */
package com.zenvara.android.allset.NewsDashboard.news.request;

import com.alibaba.fastjson.TypeReference;
import com.zenvara.android.allset.NewsDashboard.news.model.NewsItem;
import com.letv.mobile.http.bean.CommonListResponse;

class NewsListTypeReference extends TypeReference<CommonListResponse<NewsItem>> {

    final NewsListRequest request;

    NewsListTypeReference(NewsListRequest request) {
        this.request = request;
    }
}
