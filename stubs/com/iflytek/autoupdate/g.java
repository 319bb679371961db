// Stand-in for the update service's update info (called as com.iflytek.autoupdate.g).
package com.iflytek.autoupdate;

public class g {
    private final h type;

    public g(h type) {
        this.type = type;
    }

    /** The update type. */
    public h a() {
        return type;
    }
}
