// Stand-in for iFlytek's update type.
package com.iflytek.autoupdate;

public enum UpdateType {
    NoNeed,
    Update
}
