/*
 * Pairs a server timestamp with the elapsed-realtime reading taken when it was set, and
 * extrapolates current server time from them; -1 in either field means unsynced.
 */
package com.letv.commonplayer.core.time;

import android.os.SystemClock;

public class ServerClock {

    private long serverTime = -1;
    private long syncElapsed = -1;

    public static long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public synchronized long getServerTime() {
        return serverTime;
    }

    public synchronized void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public synchronized long getSyncElapsed() {
        return syncElapsed;
    }

    public synchronized void setSyncElapsed(long syncElapsed) {
        this.syncElapsed = syncElapsed;
    }

    protected synchronized boolean isSynced() {
        return (serverTime != -1 && syncElapsed != -1);
    }

    /**
     * Example: serverTime 1000000, syncElapsed 5000 and elapsedRealtime 8000 give 1003000;
     * unsynced returns 0.
     */
    public long estimateNow() {
        return isSynced() ? getServerTime() + elapsedRealtime() - getSyncElapsed() : 0;
    }

    public long getNow() {
        // Falls back to the device wall clock when no sync has happened.
        return isSynced() ? estimateNow() : System.currentTimeMillis();
    }
}
