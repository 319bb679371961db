/*
 * Negative button of the share choice dialog. It shares to a single WeChat friend through the
 * activity, reached via ShareCallback and PayChosenListener, then dismisses the dialog.
 */
package com.zenvara.android.allset.mall.pay;

import android.content.DialogInterface;

class ShareFriendListener implements DialogInterface.OnClickListener {
    final ShareCallback parent;

    ShareFriendListener(ShareCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.parent.activity.shareToFriend();
        dialog.dismiss();
    }
}
