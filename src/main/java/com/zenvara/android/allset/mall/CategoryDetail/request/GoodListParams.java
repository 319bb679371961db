/*
 * Request parameters for the goods list, made up of the common parameters plus the category id and
 * sort type.
 */
package com.zenvara.android.allset.mall.CategoryDetail.request;

import com.zenvara.android.allset.common.request.RequestParams;
import com.letv.mobile.http.parameter.LetvBaseParameter;

public class GoodListParams extends RequestParams {
    private final String categoryId, sortType;

    public GoodListParams(String categoryId, String sortType) {
        this.categoryId = categoryId;
        this.sortType = sortType;
    }

    @Override
    public LetvBaseParameter combineParams() {
        // The base parameters are added first and the two list keys after them; the method returns
        // this object, which execute then receives.
        super.combineParams();
        put("categoryId", categoryId);
        put("sortType", sortType);
        return this;
    }
}
