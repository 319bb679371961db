package com.zenvara.android.allset.TaskDetail.view;

import android.view.View;

class ItemScoreClickListener implements View.OnClickListener {
    final TaskDetailItemView itemView;

    ItemScoreClickListener(TaskDetailItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        // Score row clicks go to onScoreClicked. The item's listener must be set first.
        this.itemView.listener.onScoreClicked(this.itemView);
    }
}
