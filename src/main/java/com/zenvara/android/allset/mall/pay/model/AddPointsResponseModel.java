/*
 * Response data for the market/share request, holding one url string parsed from JSON.
 */
package com.zenvara.android.allset.mall.pay.model;

import com.letv.mobile.http.model.LetvHttpBaseModel;

public class AddPointsResponseModel extends LetvHttpBaseModel {

    public String url;
}
