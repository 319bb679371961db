/*
 * Positive button of the share choice dialog. It shares to the WeChat timeline through the
 * activity, reached via ShareCallback and PayChosenListener, then dismisses the dialog.
 */
package com.zenvara.android.allset.mall.pay;

import android.content.DialogInterface;

class ShareMomentsListener implements DialogInterface.OnClickListener {
    final ShareCallback parent;

    ShareMomentsListener(ShareCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.parent.activity.shareToMoments();
        dialog.dismiss();
    }
}
