/*
 * Request parameters that add one data entry on top of the entries the base RequestParams puts in.
 */
package com.zenvara.android.allset.mall.pay.request;

import com.zenvara.android.allset.common.request.RequestParams;
import com.letv.mobile.http.parameter.LetvBaseParameter;

public class DataParameter extends RequestParams {

    private final String data;

    public DataParameter(String data) {
        this.data = data;
    }

    @Override
    public LetvBaseParameter combineParams() {
        // The base entries go in first, then data is added under its key, and the same object is
        // returned.
        super.combineParams();
        put("data", data);
        return this;
    }
}
