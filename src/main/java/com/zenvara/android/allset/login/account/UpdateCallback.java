package com.zenvara.android.allset.login.account;

/**
 * Receives the outcome of a profile save; data is the response entity.
 */
public interface UpdateCallback {
     void onResult(UpdateStatus status, int code, String message, String errorCode, Object data);
}
