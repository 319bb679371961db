/*
 * Holds one order entry's image URL, which OrderItemView shows.
 */
package com.zenvara.android.allset.mall.Service.model;

import com.letv.mobile.http.model.LetvHttpBaseModel;

public class GoodAbstract extends LetvHttpBaseModel{
	public String img_url;	
}
