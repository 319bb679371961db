/*
 * Opens a dialog that asks where to share the page. The positive button shares to the timeline and
 * the negative button to a friend chat, and each delegates to WebViewActivity through the activity
 * field.
 */
package com.zenvara.android.allset.webview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final WebViewActivity activity;

    ShareClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("您要分享给谁？");
        builder.setPositiveButton("朋友圈", new MomentsClickListener(this));
        builder.setNegativeButton("微信好友", new FriendClickListener(this));
        Dialog dialog = builder.create();
        // Tapping outside the dialog dismisses it without sharing anything.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
