/*
 * Receives the outcome of a bind-mobile or change-mobile request.
 */
package com.zenvara.android.allset.login.account;

public interface VerifyCallback {
    void onResult(VerifyStatus status, int code, String message, String errorCode, Object data);
}
