/*
 * On a network change, starts a resync only when connected and the shared clock exists but is not
 * yet synced.
 */
package com.letv.commonplayer.core.time;

import com.letv.commonplayer.core.tools.NetworkListener;
import com.letv.commonplayer.core.tools.NetworkUtils;

final class NetworkSyncListener implements NetworkListener {

    @Override
    public void onNetworkChanged() {
        if (NetworkUtils.isConnected() && (SyncManager.clock != null && !SyncManager.clock.isSynced())) {
            SyncManager.startResync();
        }
    }
}
