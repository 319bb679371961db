package com.zenvara.android.allset.login.account;

/**
 * Receives the outcome of a login or profile load; data is the response entity as received.
 */
public interface LoginCallback {
    void onResult(final LoginStatus status, final int code, final String message, final String errorCode, final Object data);
}
