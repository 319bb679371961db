/*
 * Holds the bare TextView that AddTaskTagAdapter creates as the whole item view, and passes the
 * click, touch and long-click listeners on to ItemViewHolder.
 */
package com.zenvara.android.allset.NewsDashboard.dashboard.view;

import android.view.View;
import android.widget.TextView;

import com.zenvara.android.allset.common.view.ItemViewHolder;
import com.zenvara.android.allset.common.view.OnItemClickListener;
import com.zenvara.android.allset.common.view.OnItemLongClickListener;
import com.zenvara.android.allset.common.view.OnItemTouchListener;

class AddTaskTagViewHolder extends ItemViewHolder {

    TextView textView;
    final AddTaskTagAdapter adapter;

    public AddTaskTagViewHolder(AddTaskTagAdapter adapter, final View itemView, OnItemClickListener itemClickListener, OnItemTouchListener itemTouchListener, OnItemLongClickListener itemLongClickListener) {
        super(itemView,itemClickListener,itemTouchListener,itemLongClickListener);
        this.adapter = adapter;
        // The item view must itself be a TextView, as AddTaskTagAdapter builds it; any other view
        // fails this cast.
        this.textView = (TextView) itemView;
    }

}
