package com.letv.commonplayer.core.time;

/**
 * HttpTimeSource returns before fetching and answers the callback later.
 */
public interface TimeSource {
    /**
     * Requests the current time and reports the result to the callback.
     */
    void requestTime(final TimeCallback callback);
}
