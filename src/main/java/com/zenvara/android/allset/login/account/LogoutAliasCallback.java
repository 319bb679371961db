package com.zenvara.android.allset.login.account;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

/**
 * Logs the result of setting the push alias (to empty on logout).
 */
class LogoutAliasCallback implements TagAliasCallback {

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        Log.i(getClass().getSimpleName(), "alias \"" + alias + "\" set, code " + code);
    }
}
