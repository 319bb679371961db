/*
 * Opens TaskDetailActivity for the task id in the start screen's launch intent and passes it on
 * under the same "id" key. NavigateRunnable posts this only when that extra is non-empty.
 */
package com.zenvara.android.allset.starting;

import android.content.Intent;

import com.zenvara.android.allset.TaskDetail.TaskDetailActivity;

class TaskDetailRunnable implements Runnable{
    final NavigateRunnable navigateRunnable;

    TaskDetailRunnable(NavigateRunnable navigateRunnable) {
        this.navigateRunnable = navigateRunnable;
    }

    @Override
    public void run() {

        Intent intent = new Intent(navigateRunnable.activity, TaskDetailActivity.class);
        intent.putExtra("id", navigateRunnable.activity.getIntent().getStringExtra("id"));
        navigateRunnable.activity.startActivity(intent);

    }
}
