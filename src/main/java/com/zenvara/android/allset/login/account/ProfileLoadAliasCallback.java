package com.zenvara.android.allset.login.account;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

/**
 * Logs the result of setting the push alias after the profile is loaded.
 */
class ProfileLoadAliasCallback implements TagAliasCallback {
    final ProfileLoadCallback loadCallback;

    ProfileLoadAliasCallback(ProfileLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        Log.i("ProfileLoadAliasCallback", "alias \"" + alias + "\" set, code " + code);
    }
}
