/*
 * Turns finger drags on an ImageTouchView into strokes. Each press starts a new Path and a new
 * Paint and appends them together to the view's paths and paints lists, so the two lists stay the
 * same length. Each move extends the current path from the previous point. Every event triggers a
 * redraw and is consumed.
 */
package com.zenvara.android.allset.TaskDetail.view;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

class ImageTouchListener implements View.OnTouchListener {
    final ImageTouchView view;

    ImageTouchListener(ImageTouchView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Masking keeps the action code and drops the pointer-index bits.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                view.lastPoint.set(event.getX(), event.getY());
                // A press before the view's initialize call would find paths null, so initialize
                // installs this listener only after creating the lists.
                view.path = new Path();
                view.paths.add(view.path);
                view.paint = new Paint(Paint.DITHER_FLAG);
                view.paint.setColor(Color.RED);
                view.paint.setStyle(Paint.Style.STROKE);
                view.paint.setAntiAlias(true);
                view.paint.setDither(true);
                // This colour replaces the red set a few lines up, because only the last setColor
                // takes effect.
                view.paint.setColor(-996831);
                view.paint.setStrokeWidth((float) view.strokeWidth);
                view.paints.add(view.paint);
                view.path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // The control point equals the path's current point, so each segment is the
                // straight line to the new point. With a press at (10,10) and a move to (20,20),
                // the path gains a segment ending at (20,20), and lastPoint becomes (20,20).
                view.path.quadTo(view.lastPoint.x, view.lastPoint.y, event.getX(), event.getY());
                view.lastPoint.set(event.getX(), event.getY());
                break;
            default:
                break;
        }
        // Returning true consumes the event, so move events keep arriving after the press.
        view.invalidate();
        return true;
    }
}
