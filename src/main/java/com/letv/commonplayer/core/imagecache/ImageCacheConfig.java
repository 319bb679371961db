/*
 * Builds the global configuration for the shared ImageLoader singleton and installs it. The
 * configuration has an LRU memory cache sized from the device's memory class, a 50 MB LRU disk
 * cache with MD5-named files and default display options. init ties these helpers together and
 * must run before any image is displayed, because the library will not load without a
 * configuration. If the disk cache cannot be created, the builder instead asks the library to
 * build its own disk cache with the same size limit.
 */
package com.letv.commonplayer.core.imagecache;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;
import java.io.IOException;

/**
 * 图片缓存本地策略
 */
public class ImageCacheConfig {

	/**
	 * Log tag used only when creating the disk cache fails.
	 */
	private static String tag = "LetvCacheConfiguration";

	/**创建默认的磁盘缓存**/
	public static DiskCache createDiskCache() throws IOException{
		// The directory comes from ImageCacheConstants, which reads it once per process.
		File cacheDir = new File(ImageCacheConstants.cacheDir);
		// 50 * 1024 * 1024 = 52,428,800 bytes. Each file is named by the MD5 hash of its URI, so
		// any URI maps to a valid file name. The constructor's IOException is caught in init.
		return new LruDiskCache(cacheDir,new Md5FileNameGenerator(),50 * 1024 * 1024);
	}
	
	/**创建默认的内存缓存**/
	public static LRULimitedMemoryCache createMemoryCache(Context context) {
	       // Fallback of 4 MB, kept if the memory-class lookup throws.
	       int memoryCacheSize = 4* 1024 * 1024;
	       try {
	    	   ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
	           int memClass = manager.getMemoryClass();
	           // One eighth of the app's memory class in megabytes: a memory class of 64 gives 8,
	           // so 8 * 1048576 = 8,388,608 bytes.
	           int availableSize = (memClass >> 3);
	           // A memory class below 8 shifts down to 0, so the 4 MB floor is used instead of an
	           // empty cache.
	           memoryCacheSize =  (availableSize == 0 ? 4 : availableSize) * 1024 * 1024; // 1MB = 1048576 Bytes
	           Log.d("ljn","getMemoryCache---memClass:"+memClass+"----availableSize:"+availableSize);
	       } catch (Exception e) {
	           e.printStackTrace();
	       }
	       return new LRULimitedMemoryCache(memoryCacheSize);
	   }
	
	 
	
	/**创建默认的图片显示**/
	public static DisplayImageOptions createDisplayOptions(Drawable defaultDrawable){
	   // The same drawable serves for an empty URI, a failure and loading. resetViewBeforeLoading
	   // clears the view before each load, so a reused view does not show its previous image.
	   // Images are kept in both the memory and disk caches.
	   return new DisplayImageOptions.Builder()
	       .showImageForEmptyUri(defaultDrawable)
	       .showImageOnFail(defaultDrawable)
	       .resetViewBeforeLoading(true)  
	       .showImageOnLoading(defaultDrawable).cacheInMemory(true)
	       .cacheOnDisk(true)
	       .build(); 
	       
	}
	
	public static void init(Context context){
		
		// A null drawable, so these default options set no placeholder image.
		Drawable defaultDrawable = null;
		
		DisplayImageOptions options = createDisplayOptions(defaultDrawable);
		
		// Two low-priority loader threads. LIFO loads the most recently requested image first.
		// denyCacheImageMultipleSizesInMemory keeps only one decoded size per URI in memory.
		ImageLoaderConfiguration.Builder builder =	new ImageLoaderConfiguration.Builder(context)
		
		        .memoryCache(createMemoryCache(context))
				.threadPoolSize(2) 
				.threadPriority(Thread.MIN_PRIORITY) 
				.denyCacheImageMultipleSizesInMemory()
				.imageDownloader(new BaseImageDownloader(context))
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.defaultDisplayImageOptions(options);
		
       
        // If the disk cache directory cannot be opened, the fallback lets the library create its
        // own disk cache with the same 50 MB limit.
        try {
        	builder.diskCache(createDiskCache());
		} catch (IOException e) {
			 com.letv.commonplayer.core.util.Logger.error(tag, "error initiating disk cache, use diskCacheSize instead. Error: " + e.getMessage());
			 builder.diskCacheSize(50 * 1024 * 1024);
		}
        ImageLoaderConfiguration config = builder.build();
        
		// Installs the configuration into the process-wide loader that ImageCacheHolder also uses.
		ImageLoader.getInstance().init(config);
	}

 

}
