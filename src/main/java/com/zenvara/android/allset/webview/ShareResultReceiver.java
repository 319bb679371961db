/*
 * Listens for the local "WX_SHARE_RESULT_EVENT" broadcast that WXEntryActivity sends after WeChat
 * replies. On success it reports the share to the server through ShareRequest.
 */
package com.zenvara.android.allset.webview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.zenvara.android.allset.common.request.LoginCallback;
import com.zenvara.android.allset.common.request.RequestParams;

class ShareResultReceiver extends BroadcastReceiver {

    final WebViewActivity activity;

    ShareResultReceiver(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without the extra counts as a failure.
        boolean isSuccess = intent.getBooleanExtra("result", false);
        // The receiver unregisters before acting, so one registration handles one result. Results
        // that arrive while it is unregistered, such as from a timeline share, are not reported.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(activity.shareResultReceiver);
        if(isSuccess) {
            new ShareRequest(activity, new LoginCallback()).execute(new RequestParams().combineParams());
        }
    }
}
