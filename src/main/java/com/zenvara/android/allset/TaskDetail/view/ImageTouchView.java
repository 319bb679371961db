/*
 * An ImageView that lets the user draw freehand strokes over its image and export the result as a
 * bitmap. initialize reads the current drawable, creates the paths and paints lists, and installs
 * ImageTouchListener, which appends one Path and one Paint for each press. onDraw paints every
 * path with its paint on top of the image. undoLastStroke removes the newest pair, and
 * captureBitmap copies what is on screen.
 */
package com.zenvara.android.allset.TaskDetail.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class ImageTouchView extends ImageView {
    private Bitmap bitmap = null;
    Paint paint;
    List<Paint> paints;
    Path path;
    List<Path> paths;
    /**
     * Stroke width in pixels given to each new stroke's Paint. setStrokeWidth affects only strokes
     * started after the call.
     */
    int strokeWidth = 10;

    Matrix matrix = new Matrix();
    PointF lastPoint = new PointF();
    Bitmap sourceBitmap = null;

    int touchCountX = 0;
    int touchCountY = 0;

    private DisplayMetrics displayMetrics;

    public ImageTouchView(Context context) {
        super(context);
    }

    public ImageTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void resetLists(Bitmap bitmap) {
        paths = new ArrayList();
        paints = new ArrayList();
    }

    public void initialize() {
        displayMetrics = getContext().getResources().getDisplayMetrics();
        // The cast throws ClassCastException if the drawable is not a BitmapDrawable. With no
        // drawable, the bitmap field stays null.
        BitmapDrawable drawable = (BitmapDrawable) getDrawable();
        if (drawable != null) {
            bitmap = drawable.getBitmap();
        }
        resetLists(bitmap);
        invalidate();
        requestLayout();
        setOnTouchListener(new ImageTouchListener(this));
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public Bitmap captureBitmap() {
        setDrawingCacheEnabled(true);
        buildDrawingCache();
        // The copy is taken before the cache is disabled, because disabling the cache also
        // releases the cached bitmap.
        Bitmap bitmap = Bitmap.createBitmap(getDrawingCache());
        setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Undo: drops the last stroke.
     */
    public void undoLastStroke() {
        // Because both lists grow together, removing the last entry of each drops one whole
        // stroke. Before initialize, both lists are null and nothing happens.
        if (paths != null && paths.size() > 0) {
            paths.remove(paths.size() - 1);
            paints.remove(paints.size() - 1);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!(paints == null || paints.size() == 0)) {
            for (Paint paint : paints) {
                // indexOf matches each paint to the path that was added at the same position.
                canvas.drawPath(paths.get(paints.indexOf(paint)), paint);
            }
        }
    }
}
