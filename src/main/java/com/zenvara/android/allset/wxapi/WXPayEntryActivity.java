package com.zenvara.android.allset.wxapi;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * 微信支付回调页面，此activity必须声明在包名.wxapi下。
 * The payment answer is passed on as the local broadcast "WX_PAY_RESULT_EVENT", which PayActivity
 * waits for; PayActivity tells the user the outcome.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        // True only for ERR_OK, so an unpaid or cancelled payment sends false.
        Intent intent = new Intent("WX_PAY_RESULT_EVENT");
        intent.putExtra("result", resp.errCode == BaseResp.ErrCode.ERR_OK);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }
}
