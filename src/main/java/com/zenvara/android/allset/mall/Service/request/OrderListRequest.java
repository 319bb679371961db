/*
 * Requests the order list from the user/orderlist path through the HTTP base class. It parses the
 * JSON reply with fastjson into a CommonListResponse of Order, the object OrderListCallback
 * receives as data.
 */
package com.zenvara.android.allset.mall.Service.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.zenvara.android.allset.common.request.LoginCallback;
import com.zenvara.android.allset.mall.Service.model.Order;
import com.letv.mobile.http.bean.CommonListResponse;
import com.letv.mobile.http.bean.LetvBaseBean;
import com.letv.mobile.http.builder.DynamicUrlBuilder;
import com.letv.mobile.http.builder.LetvHttpBaseUrlBuilder;
import com.letv.mobile.http.parameter.LetvBaseParameter;
import com.letv.mobile.http.request.LetvHttpDynamicRequest;

public class OrderListRequest extends LetvHttpDynamicRequest {

	private String url = "user/orderlist";

	public OrderListRequest(Context context, LoginCallback callback) {
		super(context, callback);
	}

	@Override
	public LetvHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter encodeParams) {
		return new DynamicUrlBuilder(url, encodeParams);
	}

	@Override
	protected LetvBaseBean<Order> parse(String jsonData) {

		CommonListResponse<Order> response = null;
		// Any exception while parsing is printed, and the method then returns null.
		try {
			// OrderListTypeReference keeps the full generic type, so fastjson builds Order objects
			// for the list.
			response = JSON.parseObject(jsonData,
					new OrderListTypeReference(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}
}
