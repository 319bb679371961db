package com.letv.commonplayer.core.time;

import com.letv.commonplayer.core.tools.Handlers;

/**
 * A time source whose blocking fetch runs on the worker handler; the result is then delivered on
 * the main handler.
 */
public abstract class AsyncFetcher extends BaseTimeSource {

    @Override
    public void requestTime(TimeCallback callback) {
        Handlers.getWorkerHandler().post(new RefreshTask(this, callback));
    }

    /**
     * Blocking; sets the clock when it succeeds and leaves it unchanged otherwise.
     */
    abstract void fetch();
}
