// Stand-in for iFlytek's update info.
package com.iflytek.autoupdate;

public class UpdateInfo {
    private final UpdateType type;

    public UpdateInfo(UpdateType type) {
        this.type = type;
    }

    public UpdateType getUpdateType() {
        return type;
    }
}
