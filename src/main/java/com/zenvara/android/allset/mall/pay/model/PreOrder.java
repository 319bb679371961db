/*
 * Prepay order returned by the market/createorder request, carrying the prepay id, nonce,
 * timestamp and sign a payment client needs.
 */
package com.zenvara.android.allset.mall.pay.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.letv.mobile.http.model.LetvHttpBaseModel;

public class PreOrder extends LetvHttpBaseModel {

    public String id;

    public String appid;

    public String partnerid;

    public String prepayid;

    /**
     * The JSON key is package, which is a Java keyword, so JSONField maps that key onto packageId.
     */
    @JSONField(name = "package")
    public String packageId;

    public String noncestr;

    public String timestamp;

    public String sign;
}
