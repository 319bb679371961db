/*
 * HTTP request that submits an inviter code to the user/invite path. getRequestUrl builds a
 * DynamicUrlBuilder from that path and the combined parameters. parse uses fastjson to turn the
 * JSON reply into a CommonResponse of String.
 */
package com.zenvara.android.allset.invite.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.zenvara.android.allset.common.request.LoginCallback;
import com.letv.mobile.http.bean.LetvBaseBean;
import com.letv.mobile.http.builder.DynamicUrlBuilder;
import com.letv.mobile.http.builder.LetvHttpBaseUrlBuilder;
import com.letv.mobile.http.parameter.LetvBaseParameter;
import com.letv.mobile.http.request.LetvHttpDynamicRequest;

/**
 * 
 * ClassName: InviteRequest <br/>
 * Description: 提交邀请码的请求<br/>
 *
 */
public class InviteRequest extends LetvHttpDynamicRequest {
    
    private String path = "user/invite";

    public InviteRequest(Context context, LoginCallback cb) {
        super(context, cb);
    }

    @Override
    public LetvHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter params) {
        return new DynamicUrlBuilder(path, params);
    }

    @Override
    protected LetvBaseBean<String> parse(String data) {
        // A TypeReference subclass is used because a plain class literal cannot carry the String
        // type argument of CommonResponse.
        return JSON.parseObject(data, new InviteResponseType(this));
    }

}
