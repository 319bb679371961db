/*
 * Holder for one sub-task row of the task detail list. The view passed in must be a
 * TaskDetailItemView. The constructor gives it the item listener, so row taps are reported
 * together with the item view that fired them.
 */
package com.zenvara.android.allset.TaskDetail.view;

import android.view.View;

import com.zenvara.android.allset.common.view.ItemViewHolder;
import com.zenvara.android.allset.common.view.OnItemClickListener;
import com.zenvara.android.allset.common.view.OnItemLongClickListener;
import com.zenvara.android.allset.common.view.OnItemTouchListener;

class SubTaskViewHolder extends ItemViewHolder {
    final TaskDetailAdapter adapter;
    TaskDetailItemView itemView;

    public SubTaskViewHolder(TaskDetailAdapter adapter, View view, OnItemClickListener clickListener, OnItemTouchListener touchListener, OnItemLongClickListener longClickListener, TaskDetailItemListener itemListener) {
        super(view, clickListener, touchListener, longClickListener);
        this.adapter = adapter;
        this.itemView = (TaskDetailItemView) view;
        // Setting the listener here, when the holder is created, means every row tap has a
        // listener to call.
        this.itemView.setListener(itemListener);
    }
}
