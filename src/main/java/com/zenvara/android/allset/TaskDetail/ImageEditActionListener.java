package com.zenvara.android.allset.TaskDetail;

import android.view.View;

/**
 * Forwards the button click to the touch view's undoLastStroke.
 */
class ImageEditActionListener implements View.OnClickListener {
    final ImageEditActivity activity;

    ImageEditActionListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.touchView.undoLastStroke();
    }
}
