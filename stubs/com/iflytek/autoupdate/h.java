// Stand-in for the update service's update type (called as com.iflytek.autoupdate.h).
package com.iflytek.autoupdate;

public enum h {
    NoNeed,
    Update
}
