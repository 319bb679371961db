package com.letv.commonplayer.core.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by NetworkUtils for connectivity changes; tells its listeners.
 */
final class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkUtils.notifyListeners();
    }
}
