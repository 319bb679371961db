/*
 * Gives every item of the deleted-task overlay 15 dp of space below and 12 dp to the right,
 * converted to pixels by ScreenUtils, whatever the item's position.
 */
package com.zenvara.android.allset.NewsDashboard.dashboard;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenvara.android.allset.common.image.ScreenUtils;

class TaskItemDecoration extends RecyclerView.ItemDecoration {
    final TaskDashboard dashboard;

    TaskItemDecoration(TaskDashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = ScreenUtils.dpToPx(15);
        outRect.right = ScreenUtils.dpToPx(12);
    }
}
