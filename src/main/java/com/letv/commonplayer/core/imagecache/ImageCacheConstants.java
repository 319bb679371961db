/*
 * Disk cache directory for images, read from StoragePaths once when the class loads.
 */
package com.letv.commonplayer.core.imagecache;

import com.letv.commonplayer.core.storage.StoragePaths;

public class ImageCacheConstants {

	public static final String cacheDir = StoragePaths.getImageCacheDir();
	
}
