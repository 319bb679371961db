/*
 * Holds one category as parsed from the server's JSON, with fastjson filling the public fields by
 * name.
 */
package com.zenvara.android.allset.mall.category.model;

import com.letv.mobile.http.model.LetvHttpBaseModel;

public class Category extends LetvHttpBaseModel {
    public String id;
    public String name;
    public String name_en;
    public String description;
    public String img_url;

}
