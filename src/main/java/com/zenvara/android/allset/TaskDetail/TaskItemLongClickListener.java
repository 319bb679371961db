/*
 * Handles long presses on the task list by deleting sub-tasks. An unsaved sub-task is removed
 * locally; any other goes through a confirmation dialog and a server request.
 */
package com.zenvara.android.allset.TaskDetail;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.zenvara.android.allset.common.view.OnItemLongClickListener;

class TaskItemLongClickListener implements OnItemLongClickListener {
    final TaskDetailActivity activity;

    TaskItemLongClickListener(TaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        // Position 0 and position size+1 are not sub-task rows, and returning false leaves the
        // press unconsumed.
        if (position == 0 || position == activity.task.my.size() + 1) {
            return false;
        }
        if (activity.task.hasNewTask) {
            // While an added sub-task is unsaved, only that last row can be removed, locally and
            // without a request. With 3 sub-tasks, it sits at position 3.
            if (position - 1 == activity.task.my.size() - 1) {
                activity.task.my.remove(position - 1);
                activity.adapter.notifyDataSetChanged();
                activity.task.hasNewTask = false;
                Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "请先提交新添加的任务哦～", Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("确认删除吗");
        builder.setPositiveButton("确认", new DeleteConfirmListener(this, position));
        builder.setNegativeButton("取消", new DeleteCancelListener(this));
        builder.create().show();
        return true;
    }
}
