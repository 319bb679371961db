/*
 * Subclass of fastjson's TypeReference that captures the generic type List<Task> for deserializing
 * a task list.
 */
package com.zenvara.android.allset.TaskDetail;

import com.alibaba.fastjson.TypeReference;
import com.zenvara.android.allset.NewsDashboard.dashboard.model.Task;

import java.util.List;

class TaskListTypeRef extends TypeReference<List<Task>> {
    final TaskDetailActivity activity;

    TaskListTypeRef(TaskDetailActivity activity) {
        this.activity = activity;
    }
}
