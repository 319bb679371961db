package com.zenvara.android.allset.starting;

import android.util.Log;

import java.util.Set;

import cn.jpush.android.api.TagAliasCallback;

/**
 * Result of setting the JPush alias "userid_" + user id for a logged-in user; only logged.
 */
class UserAliasCallback implements TagAliasCallback {
    final NavigateRunnable navigateRunnable;

    UserAliasCallback(NavigateRunnable navigateRunnable) {
        this.navigateRunnable = navigateRunnable;
    }

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        Log.d("JPush", "set alias " + alias + " result: " + code);
    }
}
