package com.zenvara.android.allset.login.account;

/**
 * Logs the result of setting the push alias after a password login.
 */
class PasswordLoginAliasCallback extends LogoutAliasCallback {

    PasswordLoginAliasCallback(PasswordLoginCallback callback) {
    }
}
