/*
 * Opens the task detail screen for a tapped task row, passing the whole task list as JSON plus the
 * task's index in it; TaskDashboard.onActivityResult later uses the selectedIndex stored here to
 * put the edited task back.
 */
package com.zenvara.android.allset.NewsDashboard.dashboard;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.zenvara.android.allset.AllsetApplication;
import com.zenvara.android.allset.DrawerContainer.item.DrawerAction;
import com.zenvara.android.allset.TaskDetail.TaskDetailActivity;
import com.zenvara.android.allset.common.view.OnItemClickListener;
import com.letv.commonplayer.core.tools.AppContext;

class ItemClickOpenListener implements OnItemClickListener {
    final TaskDashboard dashboard;

    ItemClickOpenListener(TaskDashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onItemClick(View child, int position) {
        // Position 0 and the last position are not tasks, so taps on them are ignored.
        if (position > 0 && position < dashboard.taskAdapter.getItemCount() - 1) {
            if (AllsetApplication.getInstance().isActive()) {
                Toast.makeText(AppContext.getContext(), "登录后才能查看任务详情哦～", Toast.LENGTH_SHORT).show();
                return;
            }
            // Maps the adapter position to an index in the full list, which also holds deleted
            // tasks; e.g. position 2 is adapter item 1, which sits at index 3 of tasks when two
            // deleted tasks come before it.
            dashboard.selectedIndex = dashboard.tasks.indexOf(dashboard.taskAdapter.getItems().get(position - 1));
            Intent intent = new Intent(dashboard.activity, TaskDetailActivity.class);
            intent.putExtra("tasks", JSON.toJSONString(dashboard.tasks));
            intent.putExtra("index", dashboard.selectedIndex);
            // onActivityResult matches this request code before applying the returned task.
            dashboard.activity.startActivityForResult(intent, DrawerAction.UpdateTaskDetail.getCode());
        }
    }
}
