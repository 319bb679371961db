/*
 * ImageView that can follow an Observable source pushing drawables from any thread. Each pushed
 * drawable is applied on the UI thread. Any direct image setter first detaches the view from the
 * source, so a later push cannot overwrite the image just set. Layout requests from this view are
 * swallowed.
 */
package com.letv.commonplayer.core.imagecache;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Observable;
import java.util.Observer;

/** 创建优化的imageview **/
public class LetvImageView extends ImageView implements Observer{

	 public LetvImageView(Context context, AttributeSet attrs) {
	        super(context, attrs);
	    }
     /**
      * The source currently followed; while it is null, every notification is ignored.
      */
     private Observable source;
     /**避免重新布局**/
	 @Override
    public void requestLayout() {
		 
	 }
	 

	/**
	 * The setters are final, so a subclass cannot set an image without first detaching from the
	 * source.
	 */
	@Override
	public final void setImageBitmap(Bitmap bm) {
		if (source != null) {
            source.deleteObserver(this);
            source = null;
        }
        super.setImageBitmap(bm);
	}
	

	@Override
	public final void setImageDrawable(Drawable drawable) {
		if (source != null) {
            source.deleteObserver(this);
            source = null;
        }
       super.setImageDrawable(drawable);
	}
	

	@Override
	public final void setImageResource(int resId) {
		 if (source != null) {
	            source.deleteObserver(this);
	            source = null;
	        }
	        super.setImageResource(resId);
	}


	@Override
	public final void update(Observable observable, Object data) {
		// Notifications from any Observable other than the current source are ignored.
		if (source == observable) {
            // Non-null data is applied on the UI thread through DrawableUpdater. The view's
            // context must be an Activity, or the cast throws ClassCastException.
            if (data != null) {
                ((Activity) getContext()).runOnUiThread(new DrawableUpdater(this, data));
            } else if (source != null) {
                // Null data is taken as the end of updates, and the view stops observing.
                source.deleteObserver(this);
                source = null;
            }
        }
	}
	

}
