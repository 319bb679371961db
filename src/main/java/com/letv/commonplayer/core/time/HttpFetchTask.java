/*
 * Worker-thread job: fetchTime must finish before deliver, so the posted callback sees the updated
 * clock.
 */
package com.letv.commonplayer.core.time;

class HttpFetchTask implements Runnable {
    final HttpTimeSource owner;
    final TimeCallback callback;

    HttpFetchTask(HttpTimeSource owner, final TimeCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        owner.fetchTime();
        owner.deliver(callback);
    }
}
