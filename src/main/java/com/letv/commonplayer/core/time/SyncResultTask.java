/*
 * Runs on the main handler and reports TIME_ERROR_OK when the owner's clock is synced, otherwise
 * TIME_ERROR_FETCH_ERROR, passing the clock either way.
 */
package com.letv.commonplayer.core.time;

class SyncResultTask implements Runnable {
    final BaseTimeSource owner;
    final TimeCallback callback;

    SyncResultTask(BaseTimeSource owner, final TimeCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (owner.clock == null) {
            // Recreating a missing clock means the callback is never handed null here.
            owner.clock = new ServerClock();
        }

        if (owner.clock.isSynced()) {
            callback.onResult(TimeErrorCode.TIME_ERROR_OK, owner.clock);
        } else {
            callback.onResult(TimeErrorCode.TIME_ERROR_FETCH_ERROR, owner.clock);
        }
    }
}
