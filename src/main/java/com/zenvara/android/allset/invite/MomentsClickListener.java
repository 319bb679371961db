/*
 * Dialog button handler that posts the invite text to the WeChat timeline, through the fragment
 * held by its ShareDialogListener. It then dismisses the dialog.
 */
package com.zenvara.android.allset.invite;

import android.content.DialogInterface;

class MomentsClickListener implements android.content.DialogInterface.OnClickListener {

    final ShareDialogListener dialogListener;
    
    MomentsClickListener(ShareDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialogListener.fragment.shareToMoments();
        dialog.dismiss();
    }
}
