/*
 * Thin entry point over the shared loader: getInstance returns the holder's single instance, init
 * configures the library, and displayImage forwards loads to it.
 */
package com.letv.commonplayer.core.imagecache;

import android.content.Context;
import android.widget.ImageView;

/**
 * ImageCache 管理器
 */
public final class ImageCacheManager {
	
	ImageCacheManager() {
	}

	public static ImageCacheManager getInstance(){
		return ImageCacheHolder.manager;
	}
	
	/** 初始化**/
	public void init(Context context){
		ImageCacheConfig.init(context);
	}
	
	/**
	 * A null view is ignored; otherwise the URI is passed on unchanged and loaded with the default
	 * options set in init.
	 */
	public void displayImage(String uri,ImageView view){
	     if(null!=view){
	    	
	    	  ImageCacheHolder.imageLoader.displayImage(uri, view);
	     }
	}
	
	
	
	
}
