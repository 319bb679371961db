package com.zenvara.android.allset.TaskDetail.view;

import android.view.View;

class ItemTitleClickListener implements View.OnClickListener {
    final TaskDetailItemView itemView;

    ItemTitleClickListener(TaskDetailItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        // Title row clicks go to onTitleClicked. The item's listener must be set first.
        this.itemView.listener.onTitleClicked(this.itemView);
    }
}
