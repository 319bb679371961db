/*
 * Order payload holding the receiver's name, mobile, address and location, plus the list of cart
 * items being ordered.
 */
package com.zenvara.android.allset.mall.pay.model;

import com.zenvara.android.allset.mall.Cart.model.CartItem;

import java.util.List;

public class OrderRequestModel {

    public String address;

    public String location;

    public String mobile;

    public String name;

    public List<CartItem> list;
}
