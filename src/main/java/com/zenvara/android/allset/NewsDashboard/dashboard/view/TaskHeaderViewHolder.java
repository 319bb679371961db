/*
 * Holds the TaskHeaderView that TaskListAdapter creates for position 0, so that bindHolder can
 * reach it to set the open-task count.
 */
package com.zenvara.android.allset.NewsDashboard.dashboard.view;

import android.view.View;

import com.zenvara.android.allset.common.view.ItemViewHolder;
import com.zenvara.android.allset.common.view.OnItemClickListener;
import com.zenvara.android.allset.common.view.OnItemLongClickListener;
import com.zenvara.android.allset.common.view.OnItemTouchListener;

class TaskHeaderViewHolder extends ItemViewHolder {

    TaskHeaderView headerView;
    final TaskListAdapter adapter;

    public TaskHeaderViewHolder(TaskListAdapter adapter, final View itemView, OnItemClickListener itemClickListener, OnItemTouchListener itemTouchListener, OnItemLongClickListener itemLongClickListener) {
        super(itemView,itemClickListener,itemTouchListener,itemLongClickListener);
        this.adapter = adapter;
        // The item view must be a TaskHeaderView, matching what createHolder builds for the header
        // view type.
        this.headerView = (TaskHeaderView) itemView;

    }

}
