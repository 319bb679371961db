package com.zenvara.android.allset.login.account;

/**
 * Logs the result of setting the push alias after the profile loads.
 */
class ProfileLoadAliasCallback extends LogoutAliasCallback {

    ProfileLoadAliasCallback(ProfileLoadCallback callback) {
    }
}
