/*
 * A concrete TypeReference subclass whose generic superclass fixes the parse target to
 * CommonListResponse of Task; it also keeps the request that created it.
 */
package com.zenvara.android.allset.NewsDashboard.dashboard.request;

import com.alibaba.fastjson.TypeReference;
import com.zenvara.android.allset.NewsDashboard.dashboard.model.Task;
import com.letv.mobile.http.bean.CommonListResponse;

class TaskListTypeReference extends TypeReference<CommonListResponse<Task>> {
    final TaskListRequest owner;
    TaskListTypeReference(TaskListRequest request){
        super();
        this.owner = request;
    }
}
