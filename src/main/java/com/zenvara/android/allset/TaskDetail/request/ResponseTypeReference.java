/*
 * Captures CommonResponse<SaveTaskResult> as a concrete subclass so that fastjson can read the
 * whole generic type when RequestTask parses a reply.
 */
package com.zenvara.android.allset.TaskDetail.request;

import com.alibaba.fastjson.TypeReference;
import com.zenvara.android.allset.TaskDetail.model.SaveTaskResult;
import com.letv.mobile.http.bean.CommonResponse;

class ResponseTypeReference extends TypeReference<CommonResponse<SaveTaskResult>> {
    final RequestTask requestTask;

    ResponseTypeReference(RequestTask requestTask) {
        super();
        this.requestTask = requestTask;
    }
}
