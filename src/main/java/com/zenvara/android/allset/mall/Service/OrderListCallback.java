package com.zenvara.android.allset.mall.Service;

import android.widget.Toast;

import com.zenvara.android.allset.common.request.LoginCallback;
import com.zenvara.android.allset.mall.Service.model.Order;
import com.letv.commonplayer.core.tools.AppContext;
import com.letv.commonplayer.core.tools.StringUtils;
import com.letv.mobile.http.bean.CommonListResponse;

class OrderListCallback extends LoginCallback{
	
	final OrderListPage page;
	
	OrderListCallback(OrderListPage page){
		this.page = page;
	}
	
	@Override
	public void callback(int code, String msg, String errorCode,
			Object data) {
		super.callback(code, msg, errorCode, data);
		if (StringUtils.isEmpty(msg)) {
			msg = "加载失败，请检查网络连接";
		}
		
		// This is cleared before the code check, so a later loadOrders can start a new request
		// whether this one succeeded or failed.
		page.request = null;
		if (code == 0) {
			// On code 0, data is taken to be the list response. The adapter gets the new list and
			// a full redraw.
			CommonListResponse<Order> response = (CommonListResponse<Order>)data;
			page.orders = response.getData();
			
			page.adapter.setItems(page.orders);
			page.adapter.notifyDataSetChanged();
			
		} else {
			Toast.makeText(AppContext.getContext(), msg, Toast.LENGTH_SHORT).show();
		}
	
	}
}
