package com.zenvara.android.allset.TaskDetail.view;

import android.view.View;

class ItemPictureClickListener implements View.OnClickListener {
    final TaskDetailItemView itemView;

    ItemPictureClickListener(TaskDetailItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        // Picture row clicks go to onPictureClicked. The item's listener must be set first.
        this.itemView.listener.onPictureClicked(this.itemView);
    }
}
