/*
 * Requests the question list from the dynamic URL path question/list. The reply text is parsed by
 * JSON.parseObject into a CommonListResponse<QAModel>, the type that QAListTypeReference fixes.
 */
package com.zenvara.android.allset.QA.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.zenvara.android.allset.QA.model.QAModel;
import com.zenvara.android.allset.common.request.LoginCallback;
import com.letv.mobile.http.bean.LetvBaseBean;
import com.letv.mobile.http.builder.DynamicUrlBuilder;
import com.letv.mobile.http.builder.LetvHttpBaseUrlBuilder;
import com.letv.mobile.http.parameter.LetvBaseParameter;
import com.letv.mobile.http.request.LetvHttpDynamicRequest;

public class QAListRequest extends LetvHttpDynamicRequest {
  
  private String apiPath;
  
  public QAListRequest(Context context, LoginCallback listener) {
    super(context, listener);
    apiPath = "question/list";
  }
  
  @Override
  public LetvHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter parameter) {
    return new DynamicUrlBuilder(apiPath, parameter);
  }

  @Override
  protected LetvBaseBean<QAModel> parse(String data) {
    // The subclass instance keeps the generic list type at runtime, which a plain Class argument
    // could not carry.
    return JSON.parseObject(data, new QAListTypeReference(this));
  }

}
