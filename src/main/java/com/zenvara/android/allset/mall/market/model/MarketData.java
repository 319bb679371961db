/*
 * Holds the parsed market index payload, with the ads grouped into slide, center and bottom lists.
 */
package com.zenvara.android.allset.mall.market.model;

import com.letv.mobile.http.model.LetvHttpBaseModel;

import java.util.List;

public class MarketData extends LetvHttpBaseModel {
	public List<Ad> slide;
	public List<Ad> center;
	public List<Ad> bottom;
}
