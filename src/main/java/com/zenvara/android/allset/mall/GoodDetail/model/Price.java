/*
 * Holds one payment choice made of points, money or both, each stored as a numeric string.
 */
package com.zenvara.android.allset.mall.GoodDetail.model;

import com.letv.commonplayer.core.tools.StringUtils;
import com.letv.mobile.http.model.LetvHttpBaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Price extends LetvHttpBaseModel {

	public String point;
	public String price;

	/**
	 * Scales both parts by the discount percent and joins them with "+", leaving out empty or zero
	 * parts. Example: point "500", price "2000" and discount 80 give 500*80/100=400 and
	 * 2000/100*80/100=16.0, so the text is "400积分+16.0元".
	 */
	public String getPriceTextWithDiscount(int discount){
		StringBuilder builder = new StringBuilder();
		if(!StringUtils.isEmpty(point) && Integer.parseInt(point) > 0){
			builder.append(Integer.parseInt(point) * discount / 100);
			builder.append("积分");
		}
		if(!StringUtils.isEmpty(price) && Float.parseFloat(price) > 0){
			if(builder.length() > 0){
				builder.append("+");
			}
			builder.append(new BigDecimal(Float.parseFloat(price) / 100 * discount / 100).setScale(2, RoundingMode.HALF_UP).floatValue());
			builder.append("元");
		}
		return builder.toString();
	}

}
