// Stand-in for iFlytek's update result listener.
package com.iflytek.autoupdate;

public interface IFlytekUpdateListener {
    /** The check's result: code 0 = the check worked; info tells whether an update is needed. */
    void onResult(int code, UpdateInfo info);
}
