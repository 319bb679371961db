/*
 * Shared Handlers for the main thread and for one background thread started when the class loads.
 * Tasks posted to the worker run one at a time, in posting order.
 */
package com.letv.commonplayer.core.tools;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * 这个主要是提供Handler
 */
public final class Handlers {
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    
    private static HandlerThread workerThread = new HandlerThread("HandlerUtils");
    private static Handler workerHandler = null;
    static {
        // The thread must start before getLooper, which returns null for an unstarted thread and
        // otherwise waits until the looper is ready.
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
    }
    
    public static Handler getMainHandler() {
        return mainHandler;
    }
    
    public static Handler getWorkerHandler() {
        return workerHandler;
    }
}
