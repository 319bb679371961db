/*
 * Turns image-loader events into ImageCallback results. A completed load reports the image's
 * disk-cache path. Cancellation, failure or an exception during completion reports false with a
 * null path. After a completed load it also recycles the bitmap if the memory cache does not hold
 * it.
 */
package com.letv.commonplayer.core.imagecache;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

class LoadingCallbackListener  implements ImageLoadingListener{
	
	/**
	 * While this is null, every event is dropped.
	 */
	ImageCallback callback;

    @Override
    public void onLoadingCancelled(String uri, View view) {
       if(null!=callback){
    	   callback.onResult(false, uri, null);
       }
    }

    @Override
    public void onLoadingComplete(   String uri, View view,  Bitmap bitmap) {
    	try {
			if (null != callback) {
				String path = null;
				// If the disk cache holds no file for the URI, the null result makes
				// getAbsolutePath throw, and the catch turns that into a false result.
				path = ImageCacheHolder.imageLoader.getDiscCache().get(uri)
						.getAbsolutePath();
				callback.onResult(true, uri, path);
			}
			// Memory cache keys carry the image size, so the lookup gathers the bitmaps under
			// every key for this URI before the contains check.
			if (bitmap != null && !MemoryCacheUtils.findCachedBitmapsForImageUri(uri,
					ImageCacheHolder.imageLoader.getMemoryCache()).contains(bitmap)) {
				// A bitmap the memory cache does not hold is recycled here, so other users of this
				// load must not touch it.
				bitmap.recycle();
			}
		} catch (Exception e) {
			e.printStackTrace();
			callback.onResult(false, uri, null);
		}
    }

    @Override
    public void onLoadingFailed(String uri, View view, FailReason failReason) {
    	if(null!=callback){
     	   callback.onResult(false, uri, null);
        }
    }

    /**
     * Starting a load produces no result, so nothing is reported.
     */
    @Override
    public void onLoadingStarted(String uri, View view) {
      
    }
   }
