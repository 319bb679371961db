/*
 * Result codes for time requests, each pairing a numeric code with a message; success has an empty
 * message.
 */
package com.letv.commonplayer.core.time;

public enum TimeErrorCode {
    TIME_ERROR_OK(0, ""),
    TIME_ERROR_FETCH_ERROR(1, "Fetch time error");

    public final int code;
    public final String message;

    TimeErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
