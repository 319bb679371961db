/*
 * Performs the school detail request on the relative path school/detail, building its URL from the
 * parameters passed in and parsing the JSON reply into a CommonResponse that wraps one
 * SchoolDetail.
 */
package com.zenvara.android.allset.school.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.zenvara.android.allset.common.request.LoginCallback;
import com.zenvara.android.allset.school.model.SchoolDetail;
import com.letv.mobile.http.bean.LetvBaseBean;
import com.letv.mobile.http.builder.DynamicUrlBuilder;
import com.letv.mobile.http.builder.LetvHttpBaseUrlBuilder;
import com.letv.mobile.http.parameter.LetvBaseParameter;
import com.letv.mobile.http.request.LetvHttpDynamicRequest;

public class SchoolDetailTask extends LetvHttpDynamicRequest {

    private String url = "school/detail";

    public SchoolDetailTask(Context context, LoginCallback callback) {
        super(context, callback);
    }

    @Override
    public LetvHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter parameter) {
        return new DynamicUrlBuilder(url, parameter);
    }

    @Override
    protected LetvBaseBean<SchoolDetail> parse(String response) {
        // A TypeReference subclass is needed so fastjson keeps the generic SchoolDetail type; a
        // plain class argument would lose it to erasure, and the nested data would not be built as
        // a SchoolDetail.
        return JSON.parseObject(response, new SchoolDetailTypeReference());
    }

}
