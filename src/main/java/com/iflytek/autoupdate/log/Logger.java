/*
 * Gates every android.util.Log call behind one static switch: each method forwards to the matching
 * Log call only while enabled is true, and otherwise returns 0.
 */
package com.iflytek.autoupdate.log;

import android.util.Log;

public class Logger {
    /**
     * Starts false, so nothing is logged until code in this package or a subclass sets it.
     */
    protected static boolean enabled = false;

    public static int debug(String tag, String msg) {
        if (enabled) {
            return Log.d(tag, msg);
        }
        // Zero stands in for Log's written-byte count when logging is off.
        return 0;
    }

    public static int debug(String tag, String msg, Throwable tr) {
        if (enabled) {
            return Log.d(tag, msg, tr);
        }
        return 0;
    }

    public static int info(String tag, String msg) {
        if (enabled) {
            return Log.i(tag, msg);
        }
        return 0;
    }

    public static int error(String tag, String msg, Throwable tr) {
        if (enabled) {
            return Log.e(tag, msg, tr);
        }
        return 0;
    }

    public static int warn(String tag, String msg) {
        if (enabled) {
            return Log.w(tag, msg);
        }
        return 0;
    }

    public static int error(String tag, String msg) {
        if (enabled) {
            return Log.e(tag, msg);
        }
        return 0;
    }
}
