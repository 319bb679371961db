/*
 * Takes the file_path extra, swaps it for a copy scaled to touchView's current size when the image
 * is larger, and shows that file as a drawable.
 */
package com.zenvara.android.allset.TaskDetail;

import android.graphics.drawable.Drawable;

class ImageLoadRunnable implements Runnable {
  
  final ImageEditActivity activity;

  ImageLoadRunnable(ImageEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    String path =
        activity.getIntent().getStringExtra("file_path");
    // The view's size sets the bounds, so a view not yet laid out passes 0 by 0.
    path = activity.saveScaledImage(path, activity.touchView.getWidth(), activity.touchView.getHeight());
    activity.touchView.setImageDrawable(Drawable.createFromPath(path));
  }
  
}
