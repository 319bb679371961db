/*
 * Data model for one good in a category list: id, image URL, name, price and points, all as
 * strings.
 */
package com.zenvara.android.allset.mall.CategoryDetail.model;

import com.letv.mobile.http.model.LetvHttpBaseModel;

public class Good extends LetvHttpBaseModel {
    public String id;

    public String img_url;

    public String name;

    public String default_price;

    public String default_point;
}
