/*
 * Image-loading listener that fades the view in once its image has finished loading.
 */
package com.letv.commonplayer.core.imagecache;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class FadeInListener extends  SimpleImageLoadingListener{
	
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
          // Runs the library's alpha fade-in on the view over 800 milliseconds; the loaded bitmap
          // itself is not used here.
          FadeInBitmapDisplayer.animate(view , 800);
    }

}
