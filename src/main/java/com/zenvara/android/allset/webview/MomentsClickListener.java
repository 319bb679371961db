/*
 * Handles the share dialog's positive button: it posts the page to the WeChat timeline and then
 * closes the dialog. Unlike a friend share, it registers no result receiver.
 */
package com.zenvara.android.allset.webview;

import android.content.DialogInterface;

class MomentsClickListener implements DialogInterface.OnClickListener {
    final ShareClickListener shareClickListener;

    MomentsClickListener(ShareClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        shareClickListener.activity.shareToTimeline();
        dialog.dismiss();
    }
}
