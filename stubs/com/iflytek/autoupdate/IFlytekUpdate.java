// Stand-in for iFlytek's update service: there is no update server; a check answers "no update
// needed" (UpdateType.NoNeed) on the main thread unless a test calls setUpdateType. Showing an
// update is a plain dialog.
package com.iflytek.autoupdate;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class IFlytekUpdate {
    private static IFlytekUpdate instance;
    private static UpdateType updateType = UpdateType.NoNeed;

    /** Test hook: the answer of the next checks. */
    public static void setUpdateType(UpdateType type) {
        updateType = type;
    }

    public static synchronized IFlytekUpdate getInstance(Context context) {
        if (instance == null) {
            instance = new IFlytekUpdate();
        }
        return instance;
    }

    /** Sets a parameter, e.g. update_wifi or update_style; the stand-in has no use for them. */
    public void setParameter(String key, String value) {
    }

    /** Checks for an update and answers the listener on the main thread. */
    public void autoUpdate(Context context, final IFlytekUpdateListener listener) {
        final UpdateInfo info = new UpdateInfo(updateType);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(0, info);
            }
        });
    }

    /** Shows the update found by a check. */
    public void showUpdateInfo(Context context, UpdateInfo info) {
        new AlertDialog.Builder(context).setMessage("发现新版本").setPositiveButton("确定", null).show();
    }
}
