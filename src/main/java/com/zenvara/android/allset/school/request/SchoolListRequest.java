/*
 * Builds the parameters for the school list call: the base RequestParams entries plus the region
 * under the key "region".
 */
package com.zenvara.android.allset.school.request;

import com.zenvara.android.allset.common.request.RequestParams;
import com.letv.mobile.http.parameter.LetvBaseParameter;

public class SchoolListRequest extends RequestParams {

    private final String region;

    public SchoolListRequest(String region) {
        this.region = region;
    }

    @Override
    public LetvBaseParameter combineParams() {
        // Runs first so the shared parameters are in place before region is added.
        super.combineParams();
        put("region", region);
        return this;
    }

}
