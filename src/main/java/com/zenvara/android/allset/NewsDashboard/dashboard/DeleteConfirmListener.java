/*
 * Runs when the user confirms a delete: builds the full task list with the chosen task flagged as
 * deleted and sends it to the server, leaving the dashboard's own lists for DeleteTaskCallback to
 * change once the reply arrives.
 */
package com.zenvara.android.allset.NewsDashboard.dashboard;

import android.content.DialogInterface;

import com.alibaba.fastjson.JSON;
import com.zenvara.android.allset.NewsDashboard.dashboard.model.Task;
import com.zenvara.android.allset.TaskDetail.request.RequestParams;
import com.zenvara.android.allset.TaskDetail.request.RequestTask;

import java.util.ArrayList;
import java.util.List;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final LongClickDeleteListener parent;
    /**
     * Adapter position of the long-pressed row; position 0 is not a task, so the task is
     * pendingTasks[position - 1].
     */
    final int position;

    DeleteConfirmListener(LongClickDeleteListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every task, deleted or not, is sent back; only the chosen entry is replaced in this
        // copy.
        List<Task> updatedTasks = new ArrayList<>(parent.dashboard.tasks);
        // Work on a copy so the shown task only changes once the server accepts it
        Task task = JSON.parseObject(JSON.toJSONString(parent.dashboard.pendingTasks.get(position - 1)), Task.class);
        // "1" is the value TaskListCallback and RestoreTaskCallback read as deleted.
        task.isDelete = "1";
        for (Task t : parent.dashboard.tasks) {
            if (t.t_id.equals(task.t_id)) {
                // Replaces at the same index as in tasks, so order is kept; e.g. a match at tasks
                // index 3 sets updatedTasks[3].
                updatedTasks.set(parent.dashboard.tasks.indexOf(t), task);
            }
        }
        RequestParams requestParams = new RequestParams(JSON.toJSONString(updatedTasks));
        RequestTask deleteRequest = new RequestTask(parent.context, new DeleteTaskCallback(this, dialog));
        deleteRequest.execute(requestParams.combineParams());
    }
}
