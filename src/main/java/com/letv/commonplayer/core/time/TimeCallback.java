/*
 * Receives a time request's outcome plus the clock, which also arrives on error, so getNow still
 * works.
 */
package com.letv.commonplayer.core.time;

public interface TimeCallback {
    void onResult(TimeErrorCode errcode, ServerClock clock);
}
