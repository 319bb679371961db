/*
 * Calls the owner's fetch and then deliver with the stored callback, so delivery follows the
 * finished fetch.
 */
package com.letv.commonplayer.core.time;

class RefreshTask implements Runnable {
    final AsyncFetcher owner;
    final TimeCallback callback;

    RefreshTask(AsyncFetcher owner, final TimeCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        owner.fetch();
        owner.deliver(callback);
    }
}
