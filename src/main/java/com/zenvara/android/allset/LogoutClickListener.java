/*
 * Click handler for the login/logout row on the settings screen. It ends the session, empties the
 * cart, refreshes the row label and then opens the login screen with INVALID_TOKEN_EXTRA set,
 * whatever the session state was.
 */
package com.zenvara.android.allset;

import android.content.Intent;
import android.view.View;

import com.zenvara.android.allset.login.LoginActivity;
import com.zenvara.android.allset.login.account.SessionManager;
import com.zenvara.android.allset.mall.Cart.CartManager;
import com.letv.commonplayer.core.tools.AppContext;

class LogoutClickListener implements View.OnClickListener {
    final SettingActivity settingActivity;

    LogoutClickListener(final SettingActivity activity) {
        settingActivity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent loginIntent;
        SessionManager.logout();
        CartManager.getInstance().clear();
        // The label is recomputed from SessionManager.isLoggedIn after the logout instead of being
        // set to a fixed value.
        settingActivity.logoutButton.setText(SessionManager.isLoggedIn() ? "退出登录" : "点击登录");
        // Started from the context returned by AppContext.getContext() rather than settingActivity.
        // FLAG_ACTIVITY_NEW_TASK is required whenever that context is not an Activity.
        loginIntent = new Intent(AppContext.getContext(), LoginActivity.class);
        loginIntent.putExtra(LoginActivity.INVALID_TOKEN_EXTRA, true);
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(loginIntent);
    }
}
