/*
 * Sends a form POST to the relative path task/save, built from the parameters passed to
 * getRequestUrl, and parses the JSON reply into a CommonResponse wrapping a SaveTaskResult.
 * Parsing goes through fastjson with a ResponseTypeReference subclass, so the full generic type is
 * kept at runtime instead of being erased.
 */
package com.zenvara.android.allset.TaskDetail.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.zenvara.android.allset.TaskDetail.model.SaveTaskResult;
import com.zenvara.android.allset.common.request.LoginCallback;
import com.letv.mobile.http.bean.LetvBaseBean;
import com.letv.mobile.http.builder.DynamicUrlBuilder;
import com.letv.mobile.http.builder.LetvHttpBaseUrlBuilder;
import com.letv.mobile.http.parameter.LetvBaseParameter;
import com.letv.mobile.http.request.LetvHttpDynamicRequest;

public class RequestTask extends LetvHttpDynamicRequest {
    private String path = "task/save";

    public RequestTask(Context context, LoginCallback loginCallback) {
        super(context, loginCallback);
    }

    @Override
    public LetvHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter param) {
        return new DynamicUrlBuilder(path, param, LetvHttpBaseUrlBuilder.FLAG_POST_FORM);
    }

    @Override
    protected LetvBaseBean<SaveTaskResult> parse(String json) {
        return JSON.parseObject(json, new ResponseTypeReference(this));
    }
}
