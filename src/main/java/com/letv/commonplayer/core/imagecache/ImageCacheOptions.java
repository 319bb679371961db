package com.letv.commonplayer.core.imagecache;

/**
 * 图片缓存 使用参数
 */
public class ImageCacheOptions {
    
}
