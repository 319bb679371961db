/*
 * Thin wrappers that write debug and error messages to Android's Log under the caller's tag.
 */
package com.letv.commonplayer.core.util;

import android.util.Log;

public final class Logger {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
