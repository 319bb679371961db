package com.letv.commonplayer.core.tools;

/**
 * The callback takes no arguments, so implementers query NetworkUtils for the current state.
 */
public interface NetworkListener {

	 /**
     * Notified when the current active network has changed.
     */
    void onNetworkChanged();
}
