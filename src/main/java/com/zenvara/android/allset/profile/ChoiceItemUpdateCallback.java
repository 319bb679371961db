/*
 * Handles the server's reply to saving a choice answer. On success it rebuilds the page's items
 * from user info, pushes them into the adapter, refreshes, and closes the dialog. On failure it
 * discards the local edit and shows the server message.
 */
package com.zenvara.android.allset.profile;

import android.widget.Toast;

import com.zenvara.android.allset.login.account.SessionManager;
import com.zenvara.android.allset.login.account.UpdateCallback;
import com.zenvara.android.allset.login.account.UpdateStatus;
import com.letv.commonplayer.core.tools.Handlers;
import com.letv.commonplayer.core.tools.StringUtils;

class ChoiceItemUpdateCallback implements UpdateCallback {
    final ChoiceItemSaveListener parent;

    ChoiceItemUpdateCallback(ChoiceItemSaveListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(UpdateStatus status, int code, String message, String errorCode, Object data) {
        if (status == UpdateStatus.SUCCESS) {

            parent.listener.page.loadProfileItems();
            parent.listener.page.adapter.setItems(parent.listener.page.profileItems);
            parent.listener.page.adapter.notifyDataSetChanged();
            parent.dialog.dismiss();

            // parent.item is the object captured at click time, and loadProfileItems makes new
            // items, so it still holds the old value. An empty old value means this was the item's
            // first answer, and only then is the points animation posted to run 100 ms later.
            if (StringUtils.isEmpty(parent.item.getValue())) {
                Handlers.getMainHandler().postDelayed(new ChoiceScrollToItemRunnable(this), 100);
            }
        } else {
            // The failed field change was already written into page.userInfo before saving, so it
            // is replaced with the session's user info.
            parent.listener.page.userInfo = SessionManager.getUserInfo();
            final Toast toast = Toast.makeText(parent.listener.page.activity, message, Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
