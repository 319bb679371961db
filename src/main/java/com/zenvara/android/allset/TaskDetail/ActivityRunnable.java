package com.zenvara.android.allset.TaskDetail;

/**
 * When run, refreshes the activity's item listener. Holds a reference to the activity for as long
 * as this runnable is kept.
 */
class ActivityRunnable implements Runnable {
    final TaskDetailActivity activity;

    ActivityRunnable(TaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.itemListener.refresh();
    }
}
