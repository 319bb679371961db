/*
 * Holds the TaskItemView for one task row so that TaskListAdapter.bindHolder can call bindTask on
 * it.
 */
package com.zenvara.android.allset.NewsDashboard.dashboard.view;

import android.view.View;

import com.zenvara.android.allset.common.view.ItemViewHolder;
import com.zenvara.android.allset.common.view.OnItemClickListener;
import com.zenvara.android.allset.common.view.OnItemLongClickListener;
import com.zenvara.android.allset.common.view.OnItemTouchListener;

class TaskItemViewHolder extends ItemViewHolder {

    TaskItemView itemView;
    final TaskListAdapter adapter;

    public TaskItemViewHolder(TaskListAdapter adapter, final View itemView, OnItemClickListener itemClickListener, OnItemTouchListener itemTouchListener, OnItemLongClickListener itemLongClickListener) {
        super(itemView,itemClickListener,itemTouchListener,itemLongClickListener);
        this.adapter = adapter;
        // This field hides RecyclerView.ViewHolder's itemView with the same view cast to
        // TaskItemView; any other view fails the cast.
        this.itemView = (TaskItemView) itemView;
    }

}
