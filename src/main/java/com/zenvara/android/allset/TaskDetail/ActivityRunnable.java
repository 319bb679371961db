package com.zenvara.android.allset.TaskDetail;

/**
 * When run, adds a sub-task through the footer callback's add action. Holds a reference to the activity for as long
 * as this runnable is kept.
 */
class ActivityRunnable implements Runnable {
    final TaskDetailActivity activity;

    ActivityRunnable(TaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.footerCallback.onAddClicked();
    }
}
