/*
 * Order record parsed from the order-list JSON. OrderItemView reads price as a number string and
 * expects list to be non-empty.
 */
package com.zenvara.android.allset.mall.Service.model;

import com.letv.mobile.http.model.LetvHttpBaseModel;

import java.util.List;

public class Order extends LetvHttpBaseModel{

	 public String id;
	 public String create_time;
	 public String express_name;
	 public String express_code;
	 public String point;
	 public String price;
	 public List<GoodAbstract> list;
}
