/*
 * Handles the save result for a text answer. Success rebuilds and refreshes the list and closes
 * the dialog. Failure resets the page's user info from the session and shows the server message.
 */
package com.zenvara.android.allset.profile;

import android.widget.Toast;

import com.zenvara.android.allset.login.account.SessionManager;
import com.zenvara.android.allset.login.account.UpdateCallback;
import com.zenvara.android.allset.login.account.UpdateStatus;
import com.letv.commonplayer.core.tools.Handlers;
import com.letv.commonplayer.core.tools.StringUtils;

class EditItemUpdateCallback implements UpdateCallback {
    final EditItemSaveListener parent;

    EditItemUpdateCallback(EditItemSaveListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(UpdateStatus status, int code, String message, String errorCode, Object data) {
        if (status == UpdateStatus.SUCCESS) {
            parent.listener.page.loadProfileItems();
            parent.listener.page.adapter.setItems(parent.listener.page.profileItems);
            parent.listener.page.adapter.notifyDataSetChanged();
            parent.dialog.dismiss();

            if (StringUtils.isEmpty(parent.item.getValue())) {
                // Only for a first answer (old value empty), the session's score string is parsed,
                // raised by 20, and stored back as text, e.g. "40" becomes "60". The 20 matches
                // the points each item gets in loadProfileItems, and parseInt throws if score is
                // not an integer string.
                SessionManager.getUserInfo().score = "" + (Integer.parseInt(SessionManager.getUserInfo().score) + 20);

                Handlers.getMainHandler().postDelayed(new ScrollToItemRunnable(this), 100);
            }
        } else {
            parent.listener.page.userInfo = SessionManager.getUserInfo();
            final Toast toast = Toast.makeText(parent.listener.page.activity, message, Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
