/*
 * Finishes the avatar flow once the new icon URL has been saved to the profile. The progress
 * dialog is dismissed on either outcome. Success updates the session's icon URL, rebuilds the page
 * list and shows a success toast; failure shows the server message.
 */
package com.zenvara.android.allset.profile;

import android.widget.Toast;

import com.zenvara.android.allset.login.account.SessionManager;
import com.zenvara.android.allset.login.account.UpdateCallback;
import com.zenvara.android.allset.login.account.UpdateStatus;

class IconUpdateCallback implements UpdateCallback {
    final UploadImageCallback parent;

    IconUpdateCallback(UploadImageCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(UpdateStatus status, int code, String message, String errorCode, Object data) {
        parent.page.uploadDialog.dismiss();
        if (status == UpdateStatus.SUCCESS) {
            // Stores the saved URL in the session, then reads it back into page.userInfo so both
            // hold the session's value.
            SessionManager.setIconUrl(parent.page.userInfo.iconUrl);
            parent.page.userInfo.iconUrl = SessionManager.getUserInfo().iconUrl;

            parent.page.loadProfileItems();
            parent.page.adapter.setItems(parent.page.profileItems);
            parent.page.adapter.notifyDataSetChanged();
            final Toast toast = Toast.makeText(parent.page.activity, "上传成功", Toast.LENGTH_SHORT);
            toast.show();
        } else {
            final Toast toast = Toast.makeText(parent.page.activity, message, Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
