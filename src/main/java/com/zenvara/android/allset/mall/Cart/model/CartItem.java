/*
 * A cart entry as fastjson reads it from and writes it to shared preferences, plus the goods
 * fields shown on a cart row.
 */
package com.zenvara.android.allset.mall.Cart.model;

import com.zenvara.android.allset.mall.GoodDetail.model.Price;

import java.util.HashMap;

public class CartItem {

	public String id;
	public String name;
	public String description;
	public String color;
	public String capacity;
	public String size;
	public String imgUrl;
	public String total;
    /**
     * Decimal string in hundredths of the currency unit; an empty value counts as 0 in the totals.
     */
    public String price;
    public String point;
	public int count; // 数量
	/**
	 * A percent applied to both price and point in CartManager, so 100 means no discount.
	 */
	public int discount;
	
    public Price selectedPrice;

    public HashMap<String, String> selectedProperties;
}
