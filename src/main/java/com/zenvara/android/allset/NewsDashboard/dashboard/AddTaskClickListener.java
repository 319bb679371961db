/*
 * Handles taps on the dashboard's add button by opening the overlay of deleted tasks, from which
 * the user can add one back; it only reads and toggles lists and views held by the TaskDashboard.
 */
package com.zenvara.android.allset.NewsDashboard.dashboard;

import android.view.View;
import android.widget.Toast;

import com.zenvara.android.allset.AllsetApplication;
import com.letv.commonplayer.core.tools.AppContext;

class AddTaskClickListener implements View.OnClickListener {
    final TaskDashboard dashboard;

    AddTaskClickListener(TaskDashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        // When the application reports isActive(), only a login prompt is shown and the overlay
        // stays closed.
        if (AllsetApplication.getInstance().isActive()) {
            Toast.makeText(AppContext.getContext(), "登录后才能添加任务哦～", Toast.LENGTH_SHORT).show();
        } else {
            // deletedTasks stays null until TaskListCallback has split a non-empty task list, so
            // null and empty both mean there is nothing to add back.
            if (dashboard.deletedTasks == null || dashboard.deletedTasks.size() == 0) {
                Toast.makeText(AppContext.getContext(), "所有任务都已添加成功", Toast.LENGTH_SHORT).show();
            } else {
                dashboard.deletedTaskList.setVisibility(View.VISIBLE);
                dashboard.addTaskHint.setVisibility(View.VISIBLE);
            }
        }
    }
}
