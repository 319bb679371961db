/*
 * Reports the outcome of an image load: a success flag, the URI and the cached file path.
 */
package com.letv.commonplayer.core.imagecache;

 /**
  * ImageCache 回调函数 监听
  */
public interface ImageCallback {
	/**
	 * The file path is null whenever result is false.
	 */
	void onResult(boolean result, String uri, String filePath);
}
