package com.zenvara.android.allset.login.account;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

/**
 * Logs the result of setting the push alias after a password login.
 */
class PasswordLoginAliasCallback implements TagAliasCallback {
    final PasswordLoginCallback loginCallback;

    PasswordLoginAliasCallback(PasswordLoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        Log.i("PasswordLoginAliasCallback", "alias \"" + alias + "\" set, code " + code);
    }
}
