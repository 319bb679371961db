/*
 * Holder for the header row of the task detail list. It keeps the view typed as a TaskDetailHeader
 * so the adapter can call bindTask on it.
 */
package com.zenvara.android.allset.TaskDetail.view;

import android.view.View;

import com.zenvara.android.allset.common.view.ItemViewHolder;
import com.zenvara.android.allset.common.view.OnItemClickListener;
import com.zenvara.android.allset.common.view.OnItemLongClickListener;
import com.zenvara.android.allset.common.view.OnItemTouchListener;

class HeaderViewHolder extends ItemViewHolder {
    final TaskDetailAdapter adapter;
    TaskDetailHeader header;

    public HeaderViewHolder(TaskDetailAdapter adapter, View view, OnItemClickListener clickListener, OnItemTouchListener touchListener, OnItemLongClickListener longClickListener) {
        super(view, clickListener, touchListener, longClickListener);
        this.adapter = adapter;
        // The cast throws ClassCastException unless the view is a TaskDetailHeader.
        this.header = (TaskDetailHeader) view;
    }
}
