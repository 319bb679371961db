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
	public void callback(int status, String msg, String statusCode,
			Object obj) {
		super.callback(status, msg, statusCode, obj);
		if (StringUtils.isEmpty(msg)) {
			msg = "加载失败，请检查网络连接";
		}
		
		// This is cleared before the status check, so a later loadOrders can start a new request
		// whether this one succeeded or failed.
		page.request = null;
		if (status == 0) {
			// On status 0, obj is taken to be the list response. The adapter gets the new list and
			// a full redraw.
			CommonListResponse<Order> response = (CommonListResponse<Order>)obj;
			page.orders = response.getData();
			
			page.adapter.setItems(page.orders);
			page.adapter.notifyDataSetChanged();
			
		} else {
			Toast.makeText(AppContext.getContext(), msg, Toast.LENGTH_SHORT).show();
		}
	
	}
}
