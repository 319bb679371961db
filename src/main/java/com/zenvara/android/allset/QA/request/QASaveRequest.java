/*
 * Sends a question to the path question/save and parses the reply into a CommonResponse<String>
 * through QASaveTypeReference.
 */
package com.zenvara.android.allset.QA.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.zenvara.android.allset.common.request.LoginCallback;
import com.letv.mobile.http.bean.LetvBaseBean;
import com.letv.mobile.http.builder.DynamicUrlBuilder;
import com.letv.mobile.http.builder.LetvHttpBaseUrlBuilder;
import com.letv.mobile.http.parameter.LetvBaseParameter;
import com.letv.mobile.http.request.LetvHttpDynamicRequest;

public class QASaveRequest extends LetvHttpDynamicRequest {
  
  private String apiPath;
  
  public QASaveRequest(Context context, LoginCallback listener) {
    super(context, listener);
    apiPath = "question/save";
  }
  
  @Override
  public LetvHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter parameter) {
    // This request passes FLAG_POST_FORM to the builder, while the list request passes no flag.
    return new DynamicUrlBuilder(apiPath, parameter, LetvHttpBaseUrlBuilder.FLAG_POST_FORM);
  }

  @Override
  protected LetvBaseBean<String> parse(String data) {
    // Returns the parsed object as the request's result bean, typed by the reference below.
    return JSON.parseObject(data, new QASaveTypeReference(this));
  }

}
