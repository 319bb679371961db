/*
 * Requests the task list from the "task/list" path and turns the JSON reply into a
 * CommonListResponse of Task objects. getRequestUrl combines the path with the caller's parameters
 * through DynamicUrlBuilder. parse hands the raw reply text to fastjson along with a TypeReference
 * subclass.
 */
package com.zenvara.android.allset.NewsDashboard.dashboard.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.zenvara.android.allset.NewsDashboard.dashboard.model.Task;
import com.zenvara.android.allset.common.request.LoginCallback;
import com.letv.mobile.http.bean.CommonListResponse;
import com.letv.mobile.http.bean.LetvBaseBean;
import com.letv.mobile.http.builder.DynamicUrlBuilder;
import com.letv.mobile.http.builder.LetvHttpBaseUrlBuilder;
import com.letv.mobile.http.parameter.LetvBaseParameter;
import com.letv.mobile.http.request.LetvHttpDynamicRequest;

public class TaskListRequest extends LetvHttpDynamicRequest {
    private String path = "task/list";

    public TaskListRequest(Context context, LoginCallback loginCallback) {
        super(context, loginCallback);
    }

    @Override
    public LetvHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter parameter) {
        return new DynamicUrlBuilder(path, parameter);
    }

    @Override
    protected LetvBaseBean<Task> parse(String data) {
        // fastjson reads the generic target type from a TypeReference subclass, so the Task
        // element type is not lost to erasure as it would be with a plain Class.
        TypeReference<CommonListResponse<Task>> type = new TaskListTypeReference(this);
        return JSON.parseObject(data, type);
    }
}
