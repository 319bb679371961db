/*
 * Passes the CommonResponse<SchoolDetail> generic type to fastjson; TypeReference reads it from
 * this class's superclass signature.
 */
package com.zenvara.android.allset.webview;

import com.alibaba.fastjson.TypeReference;
import com.zenvara.android.allset.school.model.SchoolDetail;
import com.letv.mobile.http.bean.CommonResponse;

class ShareResponseType extends TypeReference<CommonResponse<SchoolDetail>> {
    final ShareRequest request;

    ShareResponseType(ShareRequest request) {
        this.request = request;
    }

}
