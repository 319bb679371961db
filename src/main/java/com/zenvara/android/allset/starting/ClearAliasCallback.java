package com.zenvara.android.allset.starting;

import android.util.Log;

import java.util.Set;

import cn.jpush.android.api.TagAliasCallback;

/**
 * Result of setting the JPush alias from the start screen ("" before login); only logged.
 */
class ClearAliasCallback implements TagAliasCallback {
    final NavigateRunnable navigateRunnable;

    ClearAliasCallback(NavigateRunnable navigateRunnable) {
        this.navigateRunnable = navigateRunnable;
    }

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        Log.d("JPush", "alias \"" + alias + "\" result: " + code);
    }
}
