// Stand-in for the update service (called as com.iflytek.autoupdate.e_2): there is no update
// server; a check answers "no update needed" (h.NoNeed) on the main thread unless a test calls
// setUpdateType. Showing an update is a plain dialog.
package com.iflytek.autoupdate;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class e_2 {
    private static e_2 instance;
    private static h updateType = h.NoNeed;

    /** Test hook: the answer of the next checks. */
    public static void setUpdateType(h type) {
        updateType = type;
    }

    /** The single instance. */
    public static synchronized e_2 a(Context context) {
        if (instance == null) {
            instance = new e_2();
        }
        return instance;
    }

    /** Sets a parameter, e.g. update_wifi or update_style; the stand-in has no use for them. */
    public void a(String key, String value) {
    }

    /** Checks for an update and answers the listener on the main thread. */
    public void a(Context context, final f listener) {
        final g info = new g(updateType);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(0, info);
            }
        });
    }

    /** Shows the update found by a check. */
    public void a(Context context, g info) {
        new AlertDialog.Builder(context).setMessage("发现新版本").setPositiveButton("确定", null).show();
    }
}
