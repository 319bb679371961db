/*
 * Carries the type CommonListResponse<Order> so fastjson can parse the order list with typed Order
 * elements.
 */
package com.zenvara.android.allset.mall.Service.request;

import com.alibaba.fastjson.TypeReference;
import com.zenvara.android.allset.mall.Service.model.Order;
import com.letv.mobile.http.bean.CommonListResponse;

class OrderListTypeReference extends TypeReference<CommonListResponse<Order>>{
	OrderListRequest request;
	
	OrderListTypeReference(OrderListRequest request) {
		this.request = request;
	}
}
