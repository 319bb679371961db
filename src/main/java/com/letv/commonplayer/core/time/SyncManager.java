package com.letv.commonplayer.core.time;

import com.letv.commonplayer.core.tools.Handlers;
import com.letv.commonplayer.core.tools.NetworkUtils;

/**
 * Keeps the server-synced clock. After init, a network change resyncs while the clock is still
 * unsynced; startResync starts a sync.
 */
public final class SyncManager {
    static ServerClock clock = null;

    public static void init() {
        NetworkUtils.addListener(new NetworkSyncListener());
    }

    /**
     * Posted to the main handler, so a sync started during Application.onCreate runs after it.
     */
    public static void startResync() {
        Handlers.getMainHandler().post(new ResyncTask());
    }

    static void resync() {
        new HttpTimeSource().requestTime(new ClockUpdate());
    }

    /**
     * Server time in ms, or the system time while no clock has synced.
     */
    public static long getNow() {
        return clock != null ? clock.getNow() : System.currentTimeMillis();
    }

    private static final class ClockUpdate implements TimeCallback {
        @Override
        public void onResult(TimeErrorCode errcode, ServerClock result) {
            clock = result;
        }
    }
}
