/*
 * Moves the brush-width selection to the clicked container. The old selected image gets the
 * unselected fill at its own size. The container's first child becomes selectedBrush and gets a 36
 * dp selected fill. The drawing stroke then becomes that child's width less 4 dp.
 */
package com.zenvara.android.allset.TaskDetail;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenvara.android.allset.common.image.ScreenUtils;
import com.makeramen.roundedimageview.RoundedImageView;

class BrushWidthClickListener implements View.OnClickListener {

  final ImageEditActivity activity;
  
  BrushWidthClickListener(ImageEditActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v) {
    Bitmap unselectedBrush = Bitmap.createBitmap(activity.selectedBrush.getWidth(),
        activity.selectedBrush.getHeight(), Bitmap.Config.ARGB_8888);
    unselectedBrush.eraseColor(0xFFE3E3E3);
    activity.selectedBrush.setImageBitmap(unselectedBrush);
    RelativeLayout container = (RelativeLayout) v;
    // Each brush container must hold its RoundedImageView as child 0.
    activity.selectedBrush = (RoundedImageView) container.getChildAt(0);
    Bitmap selectedBrush = Bitmap.createBitmap(ScreenUtils.dpToPx(36f),
        ScreenUtils.dpToPx(36f), Bitmap.Config.ARGB_8888);
    selectedBrush.eraseColor(0xFFF0CA21);
    activity.selectedBrush.setImageBitmap(selectedBrush);
    // getWidth is in pixels. For example, a 72 px brush on a screen where 4 dp is 8 px gives a 64
    // px stroke.
    activity.touchView.setStrokeWidth(activity.selectedBrush.getWidth()
        - ScreenUtils.dpToPx(4f));
  }
  
}
