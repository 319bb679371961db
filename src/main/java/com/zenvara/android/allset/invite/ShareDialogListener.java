/*
 * Opens a choice dialog when the share button is tapped. The positive button posts to the WeChat
 * timeline and the negative button sends to a chat; their handlers reach the fragment through this
 * object.
 */
package com.zenvara.android.allset.invite;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

class ShareDialogListener implements View.OnClickListener {

    final InviteFragment fragment;
    
    ShareDialogListener(InviteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.activity);
        builder.setMessage("您要分享给谁？");
        builder.setPositiveButton("朋友圈", new MomentsClickListener(this));
        builder.setNegativeButton("微信好友", new FriendsClickListener(this));
        Dialog dialog = builder.create();
        // Tapping outside the dialog closes it without sharing anything.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

}
