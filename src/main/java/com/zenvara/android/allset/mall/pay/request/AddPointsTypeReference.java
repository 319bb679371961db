/*
 * Concrete TypeReference subclass whose generic superclass records
 * CommonResponse<AddPointsResponseModel>, so fastjson can rebuild the full type when
 * AddPointsRequest parses.
 */
package com.zenvara.android.allset.mall.pay.request;

import com.alibaba.fastjson.TypeReference;
import com.zenvara.android.allset.mall.pay.model.AddPointsResponseModel;
import com.letv.mobile.http.bean.CommonResponse;

class AddPointsTypeReference extends TypeReference<CommonResponse<AddPointsResponseModel>> {

    final AddPointsRequest request;

    AddPointsTypeReference(AddPointsRequest request) {
        this.request = request;
    }
}
