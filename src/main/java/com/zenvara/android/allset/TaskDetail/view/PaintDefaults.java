/*
 * Shared static values for stroke appearance: alpha, blur radius and style, colour and width. The
 * fields are public and non-final, so a change made by any code is seen by every later reader.
 */
package com.zenvara.android.allset.TaskDetail.view;

import android.graphics.BlurMaskFilter;

public class PaintDefaults {
    public static int alpha = 255;
    public static int blurRadius = 4;
    public static BlurMaskFilter.Blur blurStyle = BlurMaskFilter.Blur.NORMAL;
    public static int color = -65536;
    public static int strokeWidth = 16;
}
