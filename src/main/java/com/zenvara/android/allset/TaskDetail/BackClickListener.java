/*
 * Handles the back button on the task detail screen by passing its click on to the activity's
 * onBackPressed.
 */
package com.zenvara.android.allset.TaskDetail;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final TaskDetailActivity activity;

    BackClickListener(TaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
