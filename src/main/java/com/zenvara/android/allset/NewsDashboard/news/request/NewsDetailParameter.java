/*
 * Request parameters for one news detail page: the base set from RequestParams plus the item id.
 */
package com.zenvara.android.allset.NewsDashboard.news.request;

import com.zenvara.android.allset.common.request.RequestParams;
import com.letv.mobile.http.parameter.LetvBaseParameter;

public class NewsDetailParameter extends RequestParams {

    private final String id;

    
    public NewsDetailParameter(String id) {
        this.id = id;
    }

    @Override
    public LetvBaseParameter combineParams() {
        super.combineParams();
        // Returns itself so that the result can go straight to the URL builder.
        put("id", id);
        return this;
    }
}
