/*
 * Receives raw touch events delivered to an item view.
 */
package com.zenvara.android.allset.common.view;

import android.view.MotionEvent;
import android.view.View;

public interface OnItemTouchListener {
    void onItemTouch(View v, MotionEvent event);
}
