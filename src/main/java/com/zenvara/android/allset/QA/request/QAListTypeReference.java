/*
 * Subclasses TypeReference so the generic type CommonListResponse<QAModel> survives for runtime
 * parsing, and keeps the request that created it.
 */
package com.zenvara.android.allset.QA.request;

import com.alibaba.fastjson.TypeReference;
import com.zenvara.android.allset.QA.model.QAModel;
import com.letv.mobile.http.bean.CommonListResponse;

class QAListTypeReference extends
    TypeReference<CommonListResponse<QAModel>> {

  final QAListRequest request;
  
  QAListTypeReference(QAListRequest request) {
    this.request = request;
  }
  
}
