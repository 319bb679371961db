/*
 * Positive button of the delete confirmation dialog. It sends the server a copy of the whole task
 * list with one sub-task removed, and leaves the shown list alone until DeleteTaskCallback reports
 * success.
 */
package com.zenvara.android.allset.TaskDetail;

import android.content.DialogInterface;

import com.alibaba.fastjson.JSON;
import com.zenvara.android.allset.NewsDashboard.dashboard.model.Task;
import com.zenvara.android.allset.TaskDetail.request.RequestParams;
import com.zenvara.android.allset.TaskDetail.request.RequestTask;
import com.letv.commonplayer.core.tools.AppContext;

import java.util.ArrayList;
import java.util.List;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final TaskItemLongClickListener listener;
    final int position;

    DeleteConfirmListener(TaskItemLongClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.activity.task.hasEdited = 1;
        // The ArrayList copy shares its Task objects, so the current task is replaced with a deep
        // copy made by a JSON round-trip. Removing from that copy leaves the live sub-task list
        // intact.
        final List<Task> tasks = new ArrayList<Task>(listener.activity.tasks);
        tasks.set(listener.activity.taskIndex,
                JSON.parseObject(JSON.toJSONString(listener.activity.task), Task.class));
        // position is an adapter position with a header row at 0, so position 3 removes sub-task
        // index 2.
        tasks.get(listener.activity.taskIndex).my.remove(position - 1);
        final RequestTask editor = new RequestTask(AppContext.getContext(), new DeleteTaskCallback(this, dialog));
        editor.execute(new RequestParams(JSON.toJSONString(tasks)).combineParams());
    }
}
