/*
 * Keeps the application's currentActivity pointing at the foreground activity. It is set on resume
 * and cleared on pause or destroy; the other lifecycle events do nothing.
 */
package com.zenvara.android.allset;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tracks the resumed activity in AllsetApplication.currentActivity; it is null while none is.
 */
class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    final AllsetApplication app;

    AppLifecycleCallbacks(AllsetApplication app) {
        this.app = app;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Overwrites any previous value, so the most recently resumed activity wins.
        app.currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        clear(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        clear(activity);
    }

    private void clear(Activity activity) {
        // Clears only when the leaving activity is the tracked one. For example, if B resumes and
        // A's pause or destroy arrives afterwards, B stays recorded.
        if (app.currentActivity == activity) {
            app.currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
