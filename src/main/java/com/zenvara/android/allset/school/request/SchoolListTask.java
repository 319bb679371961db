/*
 * Performs the school list request on the relative path school/list and parses the JSON reply into
 * a CommonListResponse of School entries through SchoolListTypeReference.
 */
package com.zenvara.android.allset.school.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.zenvara.android.allset.common.request.LoginCallback;
import com.zenvara.android.allset.school.model.School;
import com.letv.mobile.http.bean.LetvBaseBean;
import com.letv.mobile.http.builder.DynamicUrlBuilder;
import com.letv.mobile.http.builder.LetvHttpBaseUrlBuilder;
import com.letv.mobile.http.parameter.LetvBaseParameter;
import com.letv.mobile.http.request.LetvHttpDynamicRequest;

public class SchoolListTask extends LetvHttpDynamicRequest {

    private String url = "school/list";

    public SchoolListTask(Context context, LoginCallback callback) {
        super(context, callback);
    }

    @Override
    public LetvHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter parameter) {
        return new DynamicUrlBuilder(url, parameter);
    }

    @Override
    protected LetvBaseBean<School> parse(String response) {
        // The type reference carries the School element type past erasure, so the list entries are
        // built as School objects and can be sorted through School.compareTo.
        return JSON.parseObject(response, new SchoolListTypeReference());
    }

}
