/*
 * Receives WeChat's callbacks: on create and on each new intent it passes the intent to the API
 * handle, which then calls onReq or onResp. onResp maps the error code to a toast message, sends a
 * local "WX_SHARE_RESULT_EVENT" broadcast with a success flag for ShareResultReceiver, and
 * finishes.
 */
package com.zenvara.android.allset.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import com.zenvara.android.allset.R;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信回调页面，此activity必须在声明在微信包名为com.my.package.name.wxapi下
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the intent being handled when the activity is
        // reused.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        switch (req.getType()) {

        }
    }

    @Override
    public void onResp(BaseResp resp) {
        int result = 0;
        // Only ERR_OK, ERR_USER_CANCEL and ERR_AUTH_DENIED have their own text; every other code
        // falls through to errcode_unknown.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = R.string.errcode_success;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = R.string.errcode_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = R.string.errcode_deny;
                break;
            default:
                result = R.string.errcode_unknown;
                break;
        }
        Intent intent = new Intent("WX_SHARE_RESULT_EVENT");
        // The broadcast carries only success or failure, so a cancel and a denial both report
        // false.
        intent.putExtra("result", resp.errCode == BaseResp.ErrCode.ERR_OK);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
        finish();
    }

}
