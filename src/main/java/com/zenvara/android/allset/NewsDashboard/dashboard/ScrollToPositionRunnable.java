/*
 * Scrolls the task list to the restored task, adding one because adapter row 0 is not a task, so
 * pendingTasks index 1 is row 2.
 */
package com.zenvara.android.allset.NewsDashboard.dashboard;

class ScrollToPositionRunnable implements Runnable {
    final RestoreTaskCallback parent;
    final int targetIndex;

    ScrollToPositionRunnable(RestoreTaskCallback parent, int targetIndex) {
        this.parent = parent;
        this.targetIndex = targetIndex;
    }

    @Override
    public void run() {
        parent.parent.dashboard.taskList.smoothScrollToPosition(targetIndex + 1);
    }
}
