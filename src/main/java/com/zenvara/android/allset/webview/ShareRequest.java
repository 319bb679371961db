/*
 * Sends a request to the "user/share" path, built by DynamicUrlBuilder from the caller's
 * parameters. It parses the reply with fastjson into a CommonResponse, typed through
 * ShareResponseType. ShareResultReceiver issues this request after a successful friend share.
 */
package com.zenvara.android.allset.webview;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.zenvara.android.allset.common.request.LoginCallback;
import com.zenvara.android.allset.school.model.SchoolDetail;
import com.letv.mobile.http.bean.LetvBaseBean;
import com.letv.mobile.http.builder.DynamicUrlBuilder;
import com.letv.mobile.http.builder.LetvHttpBaseUrlBuilder;
import com.letv.mobile.http.parameter.LetvBaseParameter;
import com.letv.mobile.http.request.LetvHttpDynamicRequest;

public class ShareRequest extends LetvHttpDynamicRequest{

    private String path;

    public ShareRequest(Context context, LoginCallback callback) {
        super(context, callback);
        this.path = "user/share";
    }

    @Override
    public LetvHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter parameter) {
        return new DynamicUrlBuilder(path, parameter);
    }

    @Override
    protected LetvBaseBean<SchoolDetail> parse(String result) {
        // The TypeReference subclass keeps the generic CommonResponse<SchoolDetail> type at
        // runtime, which a plain class literal would lose to erasure.
        return JSON.parseObject(result, new ShareResponseType(this));
    }
}
