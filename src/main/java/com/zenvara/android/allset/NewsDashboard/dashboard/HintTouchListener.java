/*
 * Closes the deleted-task overlay and its hint when the user taps it without dragging; a drag
 * leaves it open. The touching flag on TaskDashboard carries the state from one touch event to the
 * next.
 */
package com.zenvara.android.allset.NewsDashboard.dashboard;

import android.view.MotionEvent;
import android.view.View;

class HintTouchListener implements View.OnTouchListener {
    final TaskDashboard dashboard;

    HintTouchListener(TaskDashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A tap without movement closes the overlay
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dashboard.touching = true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            dashboard.touching = false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (dashboard.touching) {
                dashboard.deletedTaskList.setVisibility(View.GONE);
                dashboard.addTaskHint.setVisibility(View.GONE);
                dashboard.touching = false;
            }
        }
        // Returning false lets the RecyclerView still handle each event, so scrolling and item
        // clicks keep working.
        return false;
    }
}
