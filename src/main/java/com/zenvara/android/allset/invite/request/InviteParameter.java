/*
 * Request parameters for an invite submission. combineParams first lets RequestParams add its own
 * entries, then adds the inviter code under the key inviterCode. It returns this object, which
 * InviteClickListener passes to execute.
 */
package com.zenvara.android.allset.invite.request;

import com.zenvara.android.allset.common.request.RequestParams;
import com.letv.mobile.http.parameter.LetvBaseParameter;

public class InviteParameter extends RequestParams {
    
    /**
     * 
     * Description: 填写的邀请人邀请码<br/>
     */
    private final String inviterCode;
    
    public InviteParameter(String inviterCode) {
        this.inviterCode = inviterCode;
    }
    
    @Override
    public LetvBaseParameter combineParams() {
        super.combineParams();
        put("inviterCode", inviterCode);
        return this;
    }
    
}
