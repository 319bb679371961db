/*
 * Callback passed to SessionManager.loadProfile when the drawer opens. It builds a new header item
 * from the current SessionManager.getUserInfo values and the drawer activity's shared header click
 * listener, then puts that item into the drawer in place of the old header.
 */
package com.zenvara.android.allset.DrawerContainer;

import com.zenvara.android.allset.DrawerContainer.item.DrawerHeaderItem;
import com.zenvara.android.allset.DrawerContainer.model.DrawerProfileItem;
import com.zenvara.android.allset.login.account.LoginCallback;
import com.zenvara.android.allset.login.account.LoginStatus;
import com.zenvara.android.allset.login.account.SessionManager;

class ProfileRefreshCallback implements LoginCallback {
    final DrawerStateListener drawerListener;

    ProfileRefreshCallback(final DrawerStateListener drawerListener) {
        this.drawerListener = drawerListener;
    }

    @Override
    public void onResult(LoginStatus status, int code, String message, String errorCode, Object data) {
        // status, code and message are not checked, so the header is rebuilt from getUserInfo on any
        // result, failed loads included.
        DrawerHeaderItem headerItem = new DrawerHeaderItem(drawerListener.activity.headerClickListener);
        headerItem.setHeaderData(new DrawerProfileItem(SessionManager.getUserInfo().iconUrl,
                SessionManager.getUserInfo().score, SessionManager.getUserInfo().name));
        // Position 0 is the header slot, so the menu items at positions 1 to 7 are left untouched.
        drawerListener.activity.drawer.updateItemAtPosition(headerItem, 0);
    }
}
