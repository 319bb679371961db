/*
 * Adds the task id, sent under the key "task", to the common request parameters; the base class
 * puts its own entries first and the built parameter object is returned.
 */
package com.zenvara.android.allset.TaskDetail.request;

import com.letv.mobile.http.parameter.LetvBaseParameter;

public class RequestParams extends com.zenvara.android.allset.common.request.RequestParams {
    private final String taskId;

    public RequestParams(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public LetvBaseParameter combineParams() {
        super.combineParams();
        put("task", taskId);
        return this;
    }
}
