/*
 * Captures CommonListResponse of Good as a generic supertype so fastjson can read the full
 * parameterized type at runtime.
 */
package com.zenvara.android.allset.mall.CategoryDetail.request;

import com.alibaba.fastjson.TypeReference;
import com.zenvara.android.allset.mall.CategoryDetail.model.Good;
import com.letv.mobile.http.bean.CommonListResponse;

class GoodListTypeReference extends
        TypeReference<CommonListResponse<Good>> {
    final GoodListRequest request;

    GoodListTypeReference(GoodListRequest request) {
        this.request = request;
    }
}
