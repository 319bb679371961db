/*
 * Registers the app id with WeChat each time a broadcast reaches this receiver. Every call creates
 * a new API handle without an app id and then registers the id on it.
 */
package com.zenvara.android.allset.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 用于接受广播，实现向微信注册应用的功能。
 */
public class WXAppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final IWXAPI wxApi = WXAPIFactory.createWXAPI(context, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }
}
