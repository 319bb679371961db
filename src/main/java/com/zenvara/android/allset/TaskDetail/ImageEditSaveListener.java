/*
 * Saves the edited image from the touch view as a JPEG under external storage. It then returns the
 * file's path to the caller in the "file_path" result extra and closes the editor.
 */
package com.zenvara.android.allset.TaskDetail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import com.zenvara.android.allset.common.image.ThumbnailUtil;

class ImageEditSaveListener implements View.OnClickListener {
    final ImageEditActivity activity;

    ImageEditSaveListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final String filePath = Environment.getExternalStorageDirectory().getPath() + "/Allset/";
        Bitmap bitmap = activity.touchView.captureBitmap();

        // Scale down so that the longer side becomes 1000 px
        if (bitmap.getHeight() > 1000 && bitmap.getWidth() > 1000) {
            int width = 1000;
            int height = 1000;
            // Scaling happens only when both sides exceed 1000 px, and multiplying before dividing
            // keeps precision in integer arithmetic. For example, 3000×2000 gives a height of
            // 1000*2000/3000 = 666, while 1500×800 is left unscaled.
            if (bitmap.getWidth() > bitmap.getHeight()) {
                height = 1000 * bitmap.getHeight() / bitmap.getWidth();
            } else {
                width = 1000 * bitmap.getWidth() / bitmap.getHeight();
            }
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }

        ThumbnailUtil.saveBitmap(bitmap, filePath, "avatar.jpg");

        Intent intent = new Intent();
        intent.putExtra("file_path", filePath + "avatar.jpg");

        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
