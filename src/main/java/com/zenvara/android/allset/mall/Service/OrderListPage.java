/*
 * Shows a list of orders in a RecyclerView under a header row. createView builds the layout and
 * the OrderAdapter once, and each onResume calls loadOrders, which starts an OrderListRequest
 * whose OrderListCallback clears the page's request field and hands the returned orders to the
 * adapter. The callback writes to adapter, so createView must have run before a response succeeds.
 */
package com.zenvara.android.allset.mall.Service;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.BasePage;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.zenvara.android.allset.common.request.RequestParams;
import com.zenvara.android.allset.mall.Service.request.OrderListRequest;
import com.zenvara.android.allset.mall.Service.model.Order;
import com.zenvara.android.allset.mall.Service.view.OrderAdapter;
import com.letv.commonplayer.core.tools.AppContext;

import java.util.List;

public class OrderListPage extends BasePage {

	private RecyclerView recyclerView;
	
	OrderAdapter adapter;
	
	private LinearLayout rootView;
	
	OrderListRequest request;
	
	/**
	 * The null check allows one request at a time, so a resume while one is pending starts
	 * nothing.
	 */
	private void loadOrders(){
		if (request == null) {
			request = new OrderListRequest(AppContext.getContext(), new OrderListCallback(this));
			request.execute(new RequestParams().combineParams());	
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();

		loadOrders();
	}
	
	private Activity activity;
	
	public OrderListPage(Activity activity) {
		this.activity = activity;
	}
	
	List<Order> orders; 
	
	
	/**
	 * Views are built only on the first call, and later calls return the same rootView.
	 */
	@Override
	public View createView() {
		if (recyclerView == null) {
			rootView = (LinearLayout)ScreenUtils.inflateLayout(AppContext.getContext(), R.layout.order_layout, null);
			
			recyclerView = (RecyclerView) rootView.findViewById(R.id.order_rv);
			recyclerView.setLayoutManager(new LinearLayoutManager(activity));
			
			adapter = new OrderAdapter(AppContext.getContext());

			recyclerView.setAdapter(adapter);
			
			
		}
		return rootView;
	}

	@Override
	public String getTitle() {
		return "Downtown";
	}

}
