/*
 * Opens the task detail screen from the school detail page's add-to-task action, passing a fixed
 * id of "1" and the loaded school's Chinese name as the title.
 */
package com.zenvara.android.allset.school;

import android.content.Intent;

import com.zenvara.android.allset.TaskDetail.TaskDetailActivity;
import com.zenvara.android.allset.school.view.OnAddToTaskListener;

class OpenTaskDetailListener implements OnAddToTaskListener {

    final SchoolDetailActivity activity;

    OpenTaskDetailListener(SchoolDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddToTask() {
        Intent intent = new Intent(activity, TaskDetailActivity.class);
        intent.putExtra("id", "1");
        // Reads activity.school, which is set only once SchoolDetailCallback receives a successful
        // response.
        intent.putExtra("title", activity.school.nameCh);
        activity.startActivity(intent);
    }

}
