/*
 * Request parameters for the good-detail call: the base parameters from RequestParams plus itemId,
 * which is added after super.combineParams() so both are present.
 */
package com.zenvara.android.allset.mall.GoodDetail.request;

import com.zenvara.android.allset.common.request.RequestParams;
import com.letv.mobile.http.parameter.LetvBaseParameter;

public class GoodDetailParams extends RequestParams {

    private final String itemId;

    public GoodDetailParams(String itemId) {
        this.itemId = itemId;
    }

    @Override
    public LetvBaseParameter combineParams() {
        super.combineParams();
        put("itemId", itemId);
        return this;
    }
}
