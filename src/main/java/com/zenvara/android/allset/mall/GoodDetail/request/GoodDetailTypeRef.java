/*
 * fastjson type token for CommonResponse<GoodDetail>; the subclass carries the generic argument,
 * and the request reference is only stored.
 */
package com.zenvara.android.allset.mall.GoodDetail.request;

import com.alibaba.fastjson.TypeReference;
import com.zenvara.android.allset.mall.GoodDetail.model.GoodDetail;
import com.letv.mobile.http.bean.CommonResponse;

class GoodDetailTypeRef extends TypeReference<CommonResponse<GoodDetail>> {
    final GoodDetailRequest request;

    GoodDetailTypeRef(GoodDetailRequest request) {
        this.request = request;
    }
}
