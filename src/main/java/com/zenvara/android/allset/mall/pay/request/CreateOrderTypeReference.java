/*
 * Concrete TypeReference subclass recording CommonResponse<PreOrder>, so fastjson rebuilds the
 * full type when CreateOrderRequest parses.
 */
package com.zenvara.android.allset.mall.pay.request;

import com.alibaba.fastjson.TypeReference;
import com.zenvara.android.allset.mall.pay.model.PreOrder;
import com.letv.mobile.http.bean.CommonResponse;

class CreateOrderTypeReference extends TypeReference<CommonResponse<PreOrder>> {

    final CreateOrderRequest request;

    CreateOrderTypeReference(CreateOrderRequest request) {
        this.request = request;
    }
}
