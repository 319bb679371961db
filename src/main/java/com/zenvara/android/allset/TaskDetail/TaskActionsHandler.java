/*
 * Serves the footer of the task detail screen. It decides whether submit is enabled, appends blank
 * sub-tasks and sends the whole task list to the server. Adding marks the task as having an
 * unsaved sub-task, and SaveTaskCallback clears that flag and the pending request when the reply
 * arrives.
 */
package com.zenvara.android.allset.TaskDetail;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.zenvara.android.allset.NewsDashboard.dashboard.model.SubTask;
import com.zenvara.android.allset.TaskDetail.request.RequestParams;
import com.zenvara.android.allset.TaskDetail.request.RequestTask;
import com.zenvara.android.allset.TaskDetail.view.TaskDetailFooterCallback;
import com.letv.commonplayer.core.tools.AppContext;
import com.letv.commonplayer.core.tools.StringUtils;

class TaskActionsHandler implements TaskDetailFooterCallback {
    final TaskDetailActivity activity;

    TaskActionsHandler(TaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isSubmitEnabled() {
        return activity.edited && activity.findFirstEmptyIndex() == -1;
    }

    @Override
    public void onAddClicked() {
        final SubTask subtask = new SubTask();
        subtask.task = activity.task;
        // number takes the index the sub-task will have, so a task with 2 sub-tasks gives number
        // 2.
        subtask.number = activity.task.my.size();
        if (!StringUtils.isEmpty(activity.getIntent().getStringExtra("title"))) {
            subtask.title = activity.getIntent().getStringExtra("title");
            // The title extra is used only once; removing it keeps later additions blank.
            activity.getIntent().removeExtra("title");
        }
        activity.task.my.add(subtask);
        activity.task.hasNewTask = true;
        activity.adapter.notifyDataSetChanged();
        activity.subTask = subtask;
        activity.task.hasEdited = 1;
    }

    @Override
    public void onSubmitClicked() {
        // The checks run in order and the first failure wins. If a request is already in flight
        // (editor not null), the click is ignored without a message.
        if (!activity.arePriorTasksDone()) {
            Toast.makeText(activity, "需要先提交别的任务才能提交当前任务哦～", Toast.LENGTH_SHORT).show();
        } else if (activity.subTask == null) {
            Toast.makeText(activity, "您没有需要提交的任务哦～", Toast.LENGTH_SHORT).show();
        } else if (activity.findFirstEmptyIndex() != -1) {
            Toast.makeText(activity, "不能提交空白任务哦～", Toast.LENGTH_SHORT).show();
        } else if (activity.editor == null) {
            // Clear the back-references while the task list is serialized
            for (SubTask subTask : activity.task.my) {
                subTask.task = null;
            }
            activity.editor = new RequestTask(AppContext.getContext(), new SaveTaskCallback(this));
            activity.editor.execute(new RequestParams(JSON.toJSONString(activity.tasks)).combineParams());
            // The JSON string is built before execute is called, so restoring the links here
            // leaves the request unchanged and lets other code use subTask.task again.
            for (SubTask subTask : activity.task.my) {
                subTask.task = activity.task;
            }
        }
    }
}
