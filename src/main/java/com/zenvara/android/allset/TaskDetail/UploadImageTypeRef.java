/*
 * Subclass of fastjson's TypeReference capturing CommonResponse<UploadImageResult>, so an upload
 * reply can be deserialized with its generic data type.
 */
package com.zenvara.android.allset.TaskDetail;

import com.alibaba.fastjson.TypeReference;
import com.zenvara.android.allset.profile.http.model.UploadImageResult;
import com.letv.mobile.http.bean.CommonResponse;

class UploadImageTypeRef extends TypeReference<CommonResponse<UploadImageResult>> {
    final TaskDetailActivity activity;

    UploadImageTypeRef(TaskDetailActivity activity) {
        this.activity = activity;
    }
}
