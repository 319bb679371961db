/*
 * Subclasses TypeReference so CommonResponse<String> stays available as the runtime type for the
 * save reply.
 */
package com.zenvara.android.allset.QA.request;

import com.alibaba.fastjson.TypeReference;
import com.letv.mobile.http.bean.CommonResponse;

class QASaveTypeReference extends
    TypeReference<CommonResponse<String>> {

  final QASaveRequest request;
  
  QASaveTypeReference(QASaveRequest request) {
    this.request = request;
  }
  
}
