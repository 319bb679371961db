/*
 * Holds one ad entry parsed from JSON: image URL, direct_type, target URL and title.
 */
package com.zenvara.android.allset.mall.market.model;

import com.letv.mobile.http.model.LetvHttpBaseModel;

public class Ad extends LetvHttpBaseModel {
	public String img_url;
	public String direct_type;
	public String url;
	public String title;
}
