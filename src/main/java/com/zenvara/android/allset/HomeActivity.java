/*
 * Activity with a single button. onCreate creates a WeChat API handle from the given app id string
 * and wires the button to SendWxTextListener, which sends a text message through that handle.
 */
package com.zenvara.android.allset;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class HomeActivity extends Activity {

    Button sendButton;
    IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        wxApi = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID");

        sendButton = (Button) findViewById(R.id.sendWXMsgBtn);
        sendButton.setOnClickListener(new SendWxTextListener(this));
    }
}
