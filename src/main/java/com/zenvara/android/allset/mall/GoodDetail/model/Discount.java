/*
 * Holds one discount tied to an achievement; getDiscountText turns a rate of 80 into "8折" and a
 * rate of 85 into "85折".
 */
package com.zenvara.android.allset.mall.GoodDetail.model;

import com.letv.mobile.http.model.LetvHttpBaseModel;

public class Discount extends LetvHttpBaseModel{

	public String achievement_id;
	public int number;
	public String has;

	public String getDiscountText(){
		return number % 10 == 0? (number / 10) + "折" : number + "折";
	}

}
