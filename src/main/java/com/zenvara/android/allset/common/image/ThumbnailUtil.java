package com.zenvara.android.allset.common.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.letv.commonplayer.core.tools.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ThumbnailUtil {

    /**
     * null when the file can't be decoded. Decodes from a stream: decodeFile closes its descriptor
     * through reflection that the host JVM (Robolectric's native graphics) refuses.
     */
    public static Bitmap loadBitmap(String path) {
        FileInputStream in = null;
        try {
            in = new FileInputStream(path);
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        } finally {
            IoUtils.closeQuietly(in);
        }
    }

    /**
     * Writes the bitmap as JPEG to dir/name, creating dir when missing.
     */
    public static void saveBitmap(Bitmap bitmap, String dir, String name) {
        File folder = new File(dir);
        folder.mkdirs();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(folder, name));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Log.e("ThumbnailUtil", "save failed: " + e.getMessage(), e);
        } finally {
            IoUtils.closeQuietly(out);
        }
    }

    /**
     * PNG bytes of the bitmap (a share thumbnail); recycles the bitmap when needRecycle is set.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}
