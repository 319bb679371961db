package com.zenvara.android.allset.TaskDetail.view;

import android.view.View;

class ItemDateClickListener implements View.OnClickListener {
    final TaskDetailItemView itemView;

    ItemDateClickListener(TaskDetailItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        // Date row clicks go to onDateClicked. The item's listener must be set first.
        this.itemView.listener.onDateClicked(this.itemView);
    }
}
