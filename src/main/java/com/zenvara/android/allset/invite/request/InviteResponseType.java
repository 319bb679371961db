/*
 * fastjson type token for CommonResponse<String>. Subclassing TypeReference keeps the generic
 * argument available at runtime, and the token also holds the request that created it.
 */
package com.zenvara.android.allset.invite.request;

import com.alibaba.fastjson.TypeReference;
import com.letv.mobile.http.bean.CommonResponse;

/**
 * 
 * 邀请响应解析类<br/>
 * ClassName: InviteResponseType <br/>
 *
 */
class InviteResponseType extends TypeReference<CommonResponse<String>> {

    final InviteRequest request;
    
    InviteResponseType(InviteRequest request) {
        this.request = request;
    }

}
