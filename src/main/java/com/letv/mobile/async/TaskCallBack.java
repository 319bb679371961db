package com.letv.mobile.async;

/**
 * Result of an asynchronous task, delivered on the main thread. code 0 means success.
 */
public interface TaskCallBack {
    void callback(int code, String msg, String errorCode, Object data);
}
