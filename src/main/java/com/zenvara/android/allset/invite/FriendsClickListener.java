/*
 * Dialog button handler that sends the invite text to a WeChat chat, through the fragment reached
 * via its ShareDialogListener. It then closes the dialog.
 */
package com.zenvara.android.allset.invite;

import android.content.DialogInterface;

class FriendsClickListener implements android.content.DialogInterface.OnClickListener {

    final ShareDialogListener dialogListener;
    
    FriendsClickListener(ShareDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialogListener.fragment.shareToFriends();
        dialog.dismiss();
    }

}
