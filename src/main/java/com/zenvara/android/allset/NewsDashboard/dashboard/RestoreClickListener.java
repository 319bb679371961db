/*
 * Handles a tap on a deleted task in the overlay: shows a spinner, builds the full task list with
 * that task's deleted flag cleared and sends it. RestoreTaskCallback gets the sent list and the
 * restored task so it can rebuild the dashboard lists once the server accepts.
 */
package com.zenvara.android.allset.NewsDashboard.dashboard;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.zenvara.android.allset.NewsDashboard.dashboard.model.Task;
import com.zenvara.android.allset.TaskDetail.request.RequestParams;
import com.zenvara.android.allset.TaskDetail.request.RequestTask;
import com.zenvara.android.allset.common.view.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

class RestoreClickListener implements OnItemClickListener {
    final TaskDashboard dashboard;
    final Context context;

    RestoreClickListener(TaskDashboard dashboard, Context context) {
        this.dashboard = dashboard;
        this.context = context;
    }

    @Override
    public void onItemClick(View child, int position) {
        ProgressDialog progressDialog = new ProgressDialog(dashboard.activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        List<Task> updatedTasks = new ArrayList<>(dashboard.tasks);
        // The JSON round trip gives a separate copy, so the entry in deletedTasks keeps "1" until
        // the reply; position indexes deletedTasks directly, unlike the main list's position - 1.
        Task task = JSON.parseObject(JSON.toJSONString(dashboard.deletedTasks.get(position)), Task.class);
        task.isDelete = "0";
        for (Task t : dashboard.tasks) {
            if (t.t_id.equals(task.t_id)) {
                updatedTasks.set(dashboard.tasks.indexOf(t), task);
                // Stops at the first task with the same t_id.
                break;
            }
        }
        RequestParams requestParams = new RequestParams(JSON.toJSONString(updatedTasks));
        RequestTask restoreRequest = new RequestTask(context, new RestoreTaskCallback(this, progressDialog, updatedTasks, task));
        restoreRequest.execute(requestParams.combineParams());

    }
}
