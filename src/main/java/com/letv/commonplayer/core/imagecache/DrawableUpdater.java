/*
 * Holds a view and an image object so the image can be applied later as a Runnable, which
 * LetvImageView.update posts to the UI thread.
 */
package com.letv.commonplayer.core.imagecache;

import android.graphics.drawable.Drawable;

class DrawableUpdater implements Runnable {
    final LetvImageView view;
    final Object drawable;

    DrawableUpdater(LetvImageView view, Object drawable) {
        this.view = view;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        // The cast throws at run time if the object is not a Drawable, and going through
        // setImageDrawable also detaches the view from its observed source.
        view.setImageDrawable((Drawable)drawable);
    }
}
