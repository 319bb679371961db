/*
 * Sends taps on the action bar's back view to WebViewActivity.onBackPressed, so a tap behaves like
 * the system Back key.
 */
package com.zenvara.android.allset.webview;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final WebViewActivity activity;
    BackClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
