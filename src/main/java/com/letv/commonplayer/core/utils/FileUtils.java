/*
 * Resolves names against the app's internal files directory, and checks or deletes files there.
 */
package com.letv.commonplayer.core.utils;

import android.content.Context;

import java.io.File;

/**
 * Files in the app's internal files directory.
 */
public final class FileUtils {

    public static File getFile(Context context, String name) {
        // new File(parent, child) resolves name relative to getFilesDir, so a name with separators
        // points into subdirectories.
        return new File(context.getFilesDir(), name);
    }

    public static boolean fileExists(Context context, String name) {
        return getFile(context, name).exists();
    }

    public static boolean deleteFile(File file) {
        // Returns false, with no exception, when the file is missing or can't be deleted.
        return file.delete();
    }
}
