/*
 * Lets the user draw on an image in an ImageTouchView with a choice of four brush widths. onCreate
 * turns drawing and touch on and dragging off through the static ImageTouchState flags. It sets up
 * the brush buttons with the second one preselected, and wires the finish and undo icons. The
 * image is loaded later by ImageLoadRunnable, which passes the view's size to saveScaledImage, so
 * a large picture is shown from a scaled JPEG copy.
 */
package com.zenvara.android.allset.TaskDetail;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.TaskDetail.view.ImageTouchState;
import com.zenvara.android.allset.TaskDetail.view.ImageTouchView;
import com.zenvara.android.allset.common.image.BitmapUtils;
import com.zenvara.android.allset.common.image.ScaleMode;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import com.letv.commonplayer.core.tools.Handlers;

public class ImageEditActivity extends Activity {

	private RelativeLayout brushContainer1;
	private RelativeLayout brushContainer2;
	private RelativeLayout brushContainer3;
	private RelativeLayout brushContainer4;
	private RoundedImageView brushWidth1;
	private RoundedImageView brushWidth2;
	private RoundedImageView brushWidth3;
	private RoundedImageView brushWidth4;
	private TextView undoView;
	private TextView finishView;
	/**
	 * Shared with BrushWidthClickListener, which repaints this image and replaces it on each brush
	 * click.
	 */
	RoundedImageView selectedBrush;
	/**
	 * One listener serves all four containers; it tells them apart by the clicked view.
	 */
	private View.OnClickListener brushClickListener = new BrushWidthClickListener(
			this);
	/**
	 * ImageLoadRunnable reads its size and sets its drawable, and the brush listener sets its
	 * stroke width.
	 */
	ImageTouchView touchView;

	/**
	 * Returns a path to an image no larger than w by h. It returns the original path when nothing
	 * needed scaling or when any step failed.
	 */
	final String saveScaledImage(String path, int w, int h) {
	  // Stays null on any failure, which makes the method return the input path.
	  String finalPath = null;
    try {
      // A sampled decode can still exceed w or h, and the check below handles that case.
      Bitmap bitmap = BitmapUtils.decodeSampledBitmap(path, w, h, ScaleMode.FIT);
      // For bounds of 1080 by 1920, a decoded 1500 by 2000 bitmap is scaled with FIT and saved. A
      // 1000 by 1500 one is recycled and the original path is returned.
      if (bitmap.getWidth() > w || bitmap.getHeight() > h) {
        bitmap = BitmapUtils.scaleBitmap(bitmap, w, h, ScaleMode.FIT);
        String root = Environment.getExternalStorageDirectory().toString();
        // Every scaled copy goes to the same tmp.jpg here, so each call overwrites the file the
        // previous call wrote.
        File myDir = new File(root + "/TMMFOLDER");
        if (!myDir.exists()) {
          // If the folder cannot be made, opening the stream below fails, the catch logs it and
          // finalPath stays null.
          myDir.mkdir();
        }
        File file = new File(myDir.getAbsolutePath(), "tmp.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
          // Only a fully written copy is returned; a failed write keeps the original path.
          if (bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out)) {
            out.flush();
            finalPath = file.getAbsolutePath();
          }
        } catch (FileNotFoundException e) {
          e.printStackTrace();
        } catch (Exception e) {
          e.printStackTrace();
        }
        // The bitmap is recycled whether or not the write worked, since only the file path leaves
        // this method.
        bitmap.recycle();
      } else {
        // Nothing needed scaling, so the source file is used as it is.
        bitmap.recycle();
        finalPath = path;
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
	  if (finalPath != null) {
	    return finalPath;
	  } else {
	    return path;
    }
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_edit);
		touchView = (ImageTouchView) findViewById(R.id.touch_iv);
		// The load runs 200 ms later on the main handler. It reads touchView's width and height as
		// bounds, and both stay 0 until the view is laid out.
		Handlers.getMainHandler().postDelayed(new ImageLoadRunnable(this), 200);
		// These flags are static, so they persist beyond this activity until something else
		// changes them. They are set before initialize runs.
		ImageTouchState.drawEnabled = true;
		ImageTouchState.dragEnabled = false;
		ImageTouchState.touchEnabled = true;
		touchView.initialize();
		brushContainer1 = (RelativeLayout) findViewById(R.id.brush_width_container_1);
		brushContainer2 = (RelativeLayout) findViewById(R.id.brush_width_container_2);
		brushContainer3 = (RelativeLayout) findViewById(R.id.brush_width_container_3);
		brushContainer4 = (RelativeLayout) findViewById(R.id.brush_width_container_4);
		brushWidth1 = (RoundedImageView) findViewById(R.id.brush_width_1);
		brushWidth2 = (RoundedImageView) findViewById(R.id.brush_width_2);
		brushWidth3 = (RoundedImageView) findViewById(R.id.brush_width_3);
		brushWidth4 = (RoundedImageView) findViewById(R.id.brush_width_4);
		brushContainer1.setOnClickListener(brushClickListener);
		brushContainer2.setOnClickListener(brushClickListener);
		brushContainer3.setOnClickListener(brushClickListener);
		brushContainer4.setOnClickListener(brushClickListener);
		// Both fills are 36 dp squares, and the unselected bitmap object is shared by three brush
		// images.
		Bitmap brush = Bitmap.createBitmap(ScreenUtils.dpToPx(36f),
				ScreenUtils.dpToPx(36f), Bitmap.Config.ARGB_8888);
		brush.eraseColor(0xFFE3E3E3);
		Bitmap selectedBrush = Bitmap.createBitmap(ScreenUtils.dpToPx(36f),
				ScreenUtils.dpToPx(36f), Bitmap.Config.ARGB_8888);
		selectedBrush.eraseColor(0xFFF0CA21);
		brushWidth1.setImageBitmap(brush);
		brushWidth3.setImageBitmap(brush);
		brushWidth4.setImageBitmap(brush);
		brushWidth2.setImageBitmap(selectedBrush);
		// Brush 2 starts selected with a 13 dp stroke. selectedBrush has to point to it so the
		// first click repaints it as unselected.
		touchView.setStrokeWidth(ScreenUtils.dpToPx(13f));
		this.selectedBrush = brushWidth2;
		finishView = (TextView) findViewById(R.id.finish_tv);
		// Both icon views use this font, with their glyphs taken from string resources.
		Typeface iconfont = Typeface.createFromAsset(getAssets(),
				"customfonts/iconfont.ttf");
		finishView.setTypeface(iconfont);
		finishView.setText(getResources().getString(R.string.check_icon));
		// Finishing is handled by ImageEditSaveListener, which is given this activity.
		finishView.setOnClickListener(new ImageEditSaveListener(this));
		undoView = (TextView) findViewById(R.id.undo_tv);
		undoView.setTypeface(iconfont);
		undoView.setText(getResources().getString(R.string.undo));
		undoView.setOnClickListener(new ImageEditActionListener(this));
	}

}
