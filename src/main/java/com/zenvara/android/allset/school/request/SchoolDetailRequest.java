/*
 * Builds the parameters for the school detail call: the base RequestParams entries plus the school
 * id under the key "id".
 */
package com.zenvara.android.allset.school.request;

import com.zenvara.android.allset.common.request.RequestParams;
import com.letv.mobile.http.parameter.LetvBaseParameter;

public class SchoolDetailRequest extends RequestParams {

    private final String id;

    public SchoolDetailRequest(String id) {
        this.id = id;
    }

    @Override
    public LetvBaseParameter combineParams() {
        // Runs first so the shared parameters exist before id is added.
        super.combineParams();
        put("id", id);
        return this;
    }

}
