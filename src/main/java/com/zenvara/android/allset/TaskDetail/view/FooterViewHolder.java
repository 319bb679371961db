/*
 * Holder for the footer row of the task detail list. The view passed in must be a
 * TaskDetailFooter. The constructor hands it the footer callback, so its add and submit taps reach
 * that callback and the adapter can ask it whether submit is enabled.
 */
package com.zenvara.android.allset.TaskDetail.view;

import android.view.View;

import com.zenvara.android.allset.common.view.ItemViewHolder;
import com.zenvara.android.allset.common.view.OnItemClickListener;
import com.zenvara.android.allset.common.view.OnItemLongClickListener;
import com.zenvara.android.allset.common.view.OnItemTouchListener;

class FooterViewHolder extends ItemViewHolder {
    final TaskDetailAdapter adapter;
    TaskDetailFooter footer;

    public FooterViewHolder(TaskDetailAdapter adapter, View view, OnItemClickListener clickListener, OnItemTouchListener touchListener, OnItemLongClickListener longClickListener, TaskDetailFooterCallback callback) {
        super(view, clickListener, touchListener, longClickListener);
        this.adapter = adapter;
        // The cast throws ClassCastException if any other view is passed.
        this.footer = (TaskDetailFooter) view;
        this.footer.setCallback(callback);
    }
}
