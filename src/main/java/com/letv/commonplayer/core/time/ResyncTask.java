package com.letv.commonplayer.core.time;

/**
 * Calls SyncManager.resync on whichever thread runs it.
 */
final class ResyncTask implements Runnable {

    @Override
    public void run() {
        SyncManager.resync();
    }
}
