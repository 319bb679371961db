package com.zenvara.android.allset.TaskDetail.view;

import android.view.View;

class ItemDescriptionClickListener implements View.OnClickListener {
    final TaskDetailItemView itemView;

    ItemDescriptionClickListener(TaskDetailItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        // Description row clicks go to onDescriptionClicked. The item's listener must be set first.
        this.itemView.listener.onDescriptionClicked(this.itemView);
    }
}
