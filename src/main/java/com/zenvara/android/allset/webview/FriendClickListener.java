/*
 * Handles the share dialog's negative button: it sends the page to a WeChat chat, which also
 * registers the share-result receiver, and then closes the dialog.
 */
package com.zenvara.android.allset.webview;

import android.content.DialogInterface;

class FriendClickListener implements DialogInterface.OnClickListener {
    final ShareClickListener shareClickListener;

    FriendClickListener(ShareClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        shareClickListener.activity.shareToFriend();
        dialog.dismiss();
    }
}
