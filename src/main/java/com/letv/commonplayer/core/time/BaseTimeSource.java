/*
 * Holds one ServerClock that subclasses fill in, and deliver hands the outcome to a callback on
 * the main handler.
 */
package com.letv.commonplayer.core.time;

import com.letv.commonplayer.core.tools.Handlers;

public abstract class BaseTimeSource implements TimeSource {
    ServerClock clock = null;

    public BaseTimeSource() {
        clock = new ServerClock();
    }

    protected ServerClock getClock() {
        return clock;
    }

    protected void deliver(TimeCallback callback) {
        // A null callback means nothing is reported.
        if (callback != null) {
            Handlers.getMainHandler().post(new SyncResultTask(this, callback));
        }
    }
}
