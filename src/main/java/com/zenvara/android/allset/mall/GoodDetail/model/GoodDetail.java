/*
 * Holds the product detail data loaded by the HTTP layer: slide and detail image lists, discounts,
 * prices and option values. It also has a helper that finds the best discount the user holds.
 */
package com.zenvara.android.allset.mall.GoodDetail.model;

import com.letv.mobile.http.model.LetvHttpBaseModel;

import java.util.List;

public class GoodDetail extends LetvHttpBaseModel {

	public String description;
	public List<String> slide;
	public List<String> detail;
	public List<Discount> discount;
	public List<Price> price;
	public List<String> color;
	public List<String> capicity;
	public List<String> size;
	public String default_point;
	public String name;
	public String salesCount;

	/**
	 * Returns the lowest rate among discounts whose has flag is "1", or 100 when the list is null,
	 * empty or has no such entry. For example, 90 (has "1") and 70 (has "0") give 90.
	 */
	public int getLowestDiscount(){
		if(discount == null || discount.size() == 0){
			return 100;
		}
		int number = 100;
		for(Discount d : discount){
			if(number > d.number && "1".equals(d.has)){
				number = d.number;
			}
		}
		return number;
	}

}
