package com.zenvara.android.allset.starting;

/**
 * Result of setting the JPush alias "userid_" + user id for a logged-in user; only logged.
 */
class UserAliasCallback extends ClearAliasCallback {

    UserAliasCallback(NavigateRunnable navigateRunnable) {
        super(navigateRunnable);
    }
}
