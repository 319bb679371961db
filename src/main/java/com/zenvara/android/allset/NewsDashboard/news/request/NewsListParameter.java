/*
 * Request parameters for one page of the news list: the base set plus a start offset and an item
 * count.
 */
package com.zenvara.android.allset.NewsDashboard.news.request;

import com.zenvara.android.allset.common.request.RequestParams;
import com.letv.mobile.http.parameter.LetvBaseParameter;

public class NewsListParameter extends RequestParams {

    // offset
    private final String start;

    private final int count;

    public NewsListParameter(String start, int count) {
        this.start = start;
        this.count = count;
    }

    @Override
    public LetvBaseParameter combineParams() {
        super.combineParams();

        put("start", start);
        // The fragment passes "0" as the start for the first page and the last item's createTime
        // for later pages, always with a count of 10.
        put("count", new Integer(count));

        return this;
    }
}
