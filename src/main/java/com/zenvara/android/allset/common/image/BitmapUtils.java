/*
 * Resizes bitmaps to a target box in one of two modes: CROP fills the whole box and cuts away the
 * source's overflowing edges, while FIT keeps the whole source and shrinks the output to the
 * source's aspect ratio. calcSrcRect picks the part of the source to draw, calcDestRect picks the
 * output size, and scaleBitmap draws the first onto the second. decodeSampledBitmap uses
 * calcSampleSize to decode a file already reduced by a whole factor.
 */
package com.zenvara.android.allset.common.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class BitmapUtils {
    /**
     * Takes the decode step from the side that limits the scale: FIT divides along the relatively
     * longer side, CROP along the shorter. Example: 4000x3000 into 400x400 has ratio 1.33 > 1, so
     * FIT gives 4000/400 = 10 and CROP gives 3000/400 = 7 by integer division.
     */
    public static int calcSampleSize(int srcWidth, int srcHeight, int destWidth, int destHeight, ScaleMode mode) {

        if (mode == ScaleMode.FIT){
            if ((float)srcWidth / srcHeight > (float)destWidth / destHeight) {
                return srcWidth / destWidth;
            } else {
                return srcHeight / destHeight;
            }
        } else {
            if ((float)srcWidth / srcHeight > (float)destWidth / destHeight) {
                return srcHeight / destHeight;
            } else {
                return srcWidth / destWidth;
            }
        }

    }

    public static Bitmap scaleBitmap(Bitmap srcBitmap, int destWidth, int destHeight, ScaleMode mode) {
        Rect srcRect = calcSrcRect(srcBitmap.getWidth(), srcBitmap.getHeight(), destWidth, destHeight, mode);
        Rect dstRect = calcDestRect(srcBitmap.getWidth(), srcBitmap.getHeight(), destWidth, destHeight, mode);

        Bitmap destBitmap = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(destBitmap);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(srcBitmap, srcRect, dstRect, paint);
        return destBitmap;

    }

    /**
     * Decodes in two passes: the first reads only the file's size into outWidth and outHeight,
     * which calcSampleSize needs, and the second decodes pixels at that step. The result is near
     * the target size, not exactly it.
     */
    public static Bitmap decodeSampledBitmap(String filePath, int destWidth, int destHeight, ScaleMode mode) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = BitmapUtils.calcSampleSize(options.outWidth, options.outHeight, destWidth, destHeight, mode);
        return BitmapFactory.decodeFile(filePath, options);
    }

    public static Rect calcSrcRect(int srcWidth, int srcHeight, int destWidth, int destHeight, ScaleMode mode) {
        Rect srcRect;
        if (mode == ScaleMode.CROP) {
            float ratio = (float)destWidth / destHeight;
            // Example: 4000x3000 into a square box gives newWidth 3000 and leftPos 500, so the
            // centred rect is (500,0)-(3500,3000).
            if ((float)srcWidth / srcHeight > ratio) {
                int newWidth = (int) (srcHeight * ratio);
                int leftPos = (srcWidth - newWidth) / 2;
                srcRect = new Rect(leftPos, 0, newWidth + leftPos, srcHeight);
            } else {
                int newHeight = (int) (srcWidth / ratio);
                int topPos = (srcHeight - newHeight) / 2;
                srcRect = new Rect(0, topPos, srcWidth, newHeight + topPos);
            }
        } else {
            srcRect = new Rect(0, 0, srcWidth, srcHeight);
        }
        return srcRect;
    }

    public static Rect calcDestRect(int srcWidth, int srcHeight, int destWidth, int destHeight, ScaleMode mode) {
        Rect destRect;
        if (mode == ScaleMode.FIT) {
            float ratio = (float)srcWidth / srcHeight;
            if (ratio > (float)destWidth / destHeight) {
                // Example: 4000x3000 (ratio 1.33) into 400x400 gives a 400x300 output.
                destRect = new Rect(0, 0, destWidth, (int)(destWidth/ratio));
            } else {
                destRect = new Rect(0, 0, (int)(destHeight* ratio), destHeight);
            }
        } else {
            destRect = new Rect(0, 0, destWidth, destHeight);
        }
        return destRect;
    }
}
