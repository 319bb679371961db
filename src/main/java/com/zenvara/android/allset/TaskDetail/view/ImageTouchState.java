package com.zenvara.android.allset.TaskDetail.view;

/**
 * Touch modes of the image editor, set by ImageEditActivity before it initializes ImageTouchView.
 */
public class ImageTouchState {
    public static boolean drawEnabled;
    public static boolean dragEnabled;
    public static boolean touchEnabled;
}
