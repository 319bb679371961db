/*
 * Holds the TaskFooter that TaskListAdapter builds for the list's last position, and passes the
 * adapter and listeners on to ItemViewHolder.
 */
package com.zenvara.android.allset.NewsDashboard.dashboard.view;

import android.view.View;

import com.zenvara.android.allset.common.view.ItemViewHolder;
import com.zenvara.android.allset.common.view.OnItemClickListener;
import com.zenvara.android.allset.common.view.OnItemLongClickListener;
import com.zenvara.android.allset.common.view.OnItemTouchListener;

class TaskFooterViewHolder extends ItemViewHolder {

    TaskFooter footerView;
    final TaskListAdapter adapter;

    public TaskFooterViewHolder(TaskListAdapter adapter, final View itemView, OnItemClickListener itemClickListener, OnItemTouchListener itemTouchListener, OnItemLongClickListener itemLongClickListener) {
        super(itemView,itemClickListener,itemTouchListener,itemLongClickListener);
        this.adapter = adapter;
        // The item view must be a TaskFooter; TaskListAdapter.createHolder builds one for the
        // footer view type.
        this.footerView = (TaskFooter) itemView;
    }

}
