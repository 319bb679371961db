/*
 * Handles the server reply to a restore. On success it adopts the sent list as the dashboard's
 * tasks, splits it again into pending and deleted lists, refreshes both adapters, hides the
 * overlay and scrolls to the restored task; on failure it shows the error. The spinner is
 * dismissed before either branch runs.
 */
package com.zenvara.android.allset.NewsDashboard.dashboard;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.zenvara.android.allset.NewsDashboard.dashboard.model.Task;
import com.zenvara.android.allset.common.request.LoginCallback;
import com.letv.commonplayer.core.tools.Handlers;
import com.letv.commonplayer.core.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

class RestoreTaskCallback extends LoginCallback {
    final RestoreClickListener parent;
    final ProgressDialog progressDialog;
    /**
     * The exact list sent to the server, already holding the restored task with isDelete "0".
     */
    final List updatedTasks;
    final Task targetTask;

    RestoreTaskCallback(RestoreClickListener parent, ProgressDialog progressDialog, List updatedTasks, Task targetTask) {
        this.parent = parent;
        this.progressDialog = progressDialog;
        this.updatedTasks = updatedTasks;
        this.targetTask = targetTask;
    }

    @Override
    public void callback(int code, String msg, String errorCode, Object data) {
        super.callback(code, msg, errorCode, data);
        progressDialog.dismiss();
        if (StringUtils.isEmpty(msg)) {
            msg = "加载失败，请检查网络连接";
        }
        if (code == 0) {
            parent.dashboard.tasks = updatedTasks;
            parent.dashboard.pendingTasks = new ArrayList<>();
            parent.dashboard.deletedTasks = new ArrayList<>();
            // Index of the restored task within pendingTasks; stays 0 if its t_id is not found.
            int targetIndex = 0;
            // Both lists are rebuilt in the order of tasks instead of moving one item; e.g. tasks
            // [A deleted, B, C restored] gives pendingTasks [B, C] and targetIndex 1.
            for (Task t : parent.dashboard.tasks) {
                if ("1".equals(t.isDelete)) {
                    parent.dashboard.deletedTasks.add(t);
                } else {
                    parent.dashboard.pendingTasks.add(t);
                    if (targetTask.t_id.equals(t.t_id)) {
                        targetIndex = parent.dashboard.pendingTasks.indexOf(t);
                    }
                }
            }
            parent.dashboard.taskAdapter.setItems(parent.dashboard.pendingTasks);
            parent.dashboard.taskAdapter.notifyDataSetChanged();
            // Scroll to the restored task once the list has been laid out again
            Handlers.getMainHandler().postDelayed(new ScrollToPositionRunnable(this, targetIndex), 100);
            parent.dashboard.deletedAdapter.setItems(parent.dashboard.deletedTasks);
            parent.dashboard.deletedAdapter.notifyDataSetChanged();
            Toast.makeText(parent.context, "添加成功", Toast.LENGTH_SHORT).show();
            // The overlay and its hint close together, as HintTouchListener and onBackPressed also
            // do.
            parent.dashboard.deletedTaskList.setVisibility(View.GONE);
            parent.dashboard.addTaskHint.setVisibility(View.GONE);
        } else {
            Toast.makeText(parent.dashboard.activity, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
