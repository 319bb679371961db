/*
 * Request parameters that add the order id under the key id, on top of the entries the base
 * RequestParams puts in.
 */
package com.zenvara.android.allset.mall.pay.request;

import com.zenvara.android.allset.common.request.RequestParams;
import com.letv.mobile.http.parameter.LetvBaseParameter;

public class OrderIdParameter extends RequestParams {

    private final String orderId;

    public OrderIdParameter(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public LetvBaseParameter combineParams() {
        // The base entries go in first, then the id is added, and this same object is returned for
        // chaining.
        super.combineParams();
        put("id", orderId);
        return this;
    }
}
