/*
 * Submit handler for the inviter code. It starts an InviteRequest with the trimmed input text only
 * when none is pending, and stores it on the fragment so InviteCallback can clear it.
 */
package com.zenvara.android.allset.invite;

import android.view.View;

import com.zenvara.android.allset.invite.request.InviteParameter;
import com.zenvara.android.allset.invite.request.InviteRequest;
import com.letv.commonplayer.core.tools.AppContext;

class InviteClickListener implements View.OnClickListener {

    final InviteFragment fragment;
    
    InviteClickListener(InviteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The null check drops repeated taps while a request is in flight.
        if (fragment.inviteRequest == null) {
            fragment.inviteRequest = new InviteRequest(AppContext.getContext(), new InviteCallback(this));
            // 发起网络请求
            fragment.inviteRequest.execute(new InviteParameter(fragment.inviterCodeInput.getText().toString().trim()).combineParams());
        }
    }

}
