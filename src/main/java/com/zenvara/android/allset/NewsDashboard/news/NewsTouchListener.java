/*
 * Passes each touch event on the pager to a gesture detector, so taps are recognized while the
 * pager still handles the same events.
 */
package com.zenvara.android.allset.NewsDashboard.news;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class NewsTouchListener implements View.OnTouchListener {

    final NewsFragment fragment;
    final GestureDetector gestureDetector;

    NewsTouchListener(NewsFragment fragment, GestureDetector gestureDetector) {
        this.fragment = fragment;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Returning false leaves the event unconsumed, so the pager still scrolls.
        return false;
    }
}
