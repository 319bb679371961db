package com.zenvara.android.allset.login;

import android.view.View;

/**
 * Slides the logo from its old place to its new one when the layout moves it, e.g. when a form
 * or the keyboard shows.
 */
class LogoLayoutChangeListener implements View.OnLayoutChangeListener {

    final LoginActivity activity;

    LogoLayoutChangeListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The first layout has no old place to slide from.
        if (oldBottom != 0 && top != oldTop) {
            v.setTranslationY(oldTop - top);
            v.animate().translationY(0).setDuration(activity.animDuration);
        }
    }
}
