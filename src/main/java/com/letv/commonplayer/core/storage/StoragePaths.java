/*
 * Builds storage paths under a root that prefers mounted, writable external storage and otherwise
 * uses the app's internal files directory. Only the external root is cached, so the internal
 * fallback is recomputed on each call and later calls switch to external once it becomes writable.
 */
package com.letv.commonplayer.core.storage;

import android.annotation.SuppressLint;
import android.os.Environment;

import com.letv.commonplayer.core.tools.AppContext;

import java.io.File;

public final class StoragePaths {
    private static String appDir = "letv";
    private static String cachedRoot = null;

    public static String getImageCacheDir() {
        // Example: with an external root of /sdcard/ this gives /sdcard/.CacheOfEUI/letv/.image/;
        // the root must end in a separator for this concatenation.
        return getRootDir() + ".CacheOfEUI/" + appDir + "/.image/";
    }

    public static String getRootDir() {
        if (cachedRoot == null) {
            String extRoot = getExternalRoot();
            if (extRoot == null) {
                return getInternalRoot();
            }

            File file = new File(extRoot);
            if (!file.canWrite()) {
                return getInternalRoot();
            }

            cachedRoot = extRoot;
        }
        return cachedRoot;
    }

    public static String getExternalRoot() {
        File dir = null;
        if ("mounted".equals(Environment.getExternalStorageState())) {
            dir = Environment.getExternalStorageDirectory();
        }
        // The trailing slash matches getInternalRoot's separator-terminated form; the result is
        // null for any state other than mounted.
        return dir != null ? dir.toString() + "/" : null;
    }

    @SuppressLint("SdCardPath")
    public static String getInternalRoot() {
        return AppContext.getContext().getFilesDir().toString() + File.separator;
    }
}
