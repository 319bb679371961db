/*
 * Handles the reply to an invite-code submission after the base LoginCallback has run. On code 0
 * it shows a success toast and disables the input and submit button. On any other code it shows
 * the server message, or a default network-failure message.
 */
package com.zenvara.android.allset.invite;

import android.widget.Toast;

import com.zenvara.android.allset.common.request.LoginCallback;
import com.letv.commonplayer.core.tools.StringUtils;

class InviteCallback extends LoginCallback {

    final InviteClickListener clickListener;
    
    InviteCallback(InviteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void callback(int code, String msg, String errorCode, Object data) {
        super.callback(code, msg, errorCode, data);
        if (StringUtils.isEmpty(msg)) {
            // The default text keeps the failure toast from being blank when the reply has no
            // message.
            msg = "加载失败，请检查网络连接";
        }
        
        // Clearing the pending request before branching lets InviteClickListener send again after
        // a failure.
        clickListener.fragment.inviteRequest = null;
        // code == 0 counts as success.
        if (code == 0) {
            Toast.makeText(clickListener.fragment.activity, "提交成功，您已获得500积分～", Toast.LENGTH_SHORT).show();
            clickListener.fragment.inviterCodeInput.setEnabled(false);
            clickListener.fragment.submitButton.setEnabled(false);
        } else {
            Toast.makeText(clickListener.fragment.activity, msg, Toast.LENGTH_SHORT).show();
        }
    }

}
