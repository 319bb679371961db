/*
 * Process-wide Context holder: init stores a context only the first time, setContext always
 * replaces it, and getContext throws until one is stored.
 */
package com.letv.commonplayer.core.tools;

import android.content.Context;

public final class AppContext {
    
    private static Context context = null;
    
    public static Context getContext() {
        // Throws rather than returning null, so callers never receive an unset context.
        if (context == null) {
            throw new NullPointerException("Global application uninitialized");
        }
        return context;
    }
    
    /**
     * This function should call at earlier as possible
     */
    public static void init(Context context) {
        // Later calls to init keep the first context stored.
        if (AppContext.context == null) {
            setContext(context);
        }
    }
    
    public static void setContext(Context context) {
        if (context == null) {
            throw new NullPointerException("Can not use null initlialized application context");
        }
        AppContext.context = context;
    }
    
}
