/*
 * Click handler that builds a WeChat text message with a fixed text and description and sends it
 * to a chat session through the activity's wxApi.
 */
package com.zenvara.android.allset;

import android.view.View;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;

class SendWxTextListener implements View.OnClickListener {
    final HomeActivity activity;

    SendWxTextListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WXTextObject textObj = new WXTextObject();
        textObj.text = "zq text hello";

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = "zq description ";

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the current time in milliseconds, so two sends in the same
        // millisecond share an id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;

        activity.wxApi.sendReq(req);
    }
}
