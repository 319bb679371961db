// Stand-in for the update service's result listener (called as com.iflytek.autoupdate.f).
package com.iflytek.autoupdate;

public interface f {
    /** The check's result: code 0 = the check worked; info tells whether an update is needed. */
    void a(int code, g info);
}
