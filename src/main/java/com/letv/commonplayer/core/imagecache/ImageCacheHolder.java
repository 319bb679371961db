/*
 * Holds the shared image-cache objects. They are created together on first access to any field,
 * and class initialization makes that happen once, even across threads.
 */
package com.letv.commonplayer.core.imagecache;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ImageCacheHolder {
	static final ImageCacheManager manager = new ImageCacheManager();
	static final ImageLoader imageLoader = ImageLoader.getInstance();
	static final SimpleImageLoadingListener fadeListener = new FadeInListener();
}
