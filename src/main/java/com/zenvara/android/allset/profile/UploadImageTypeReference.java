/*
 * Subclassing fastjson's TypeReference keeps the generic argument
 * CommonResponse<UploadImageResult> available at runtime, which a plain class literal would lose
 * to erasure.
 */
package com.zenvara.android.allset.profile;

import com.alibaba.fastjson.TypeReference;
import com.zenvara.android.allset.profile.http.model.UploadImageResult;
import com.letv.mobile.http.bean.CommonResponse;

class UploadImageTypeReference extends TypeReference<CommonResponse<UploadImageResult>> {
    final ProfilePage page;

    UploadImageTypeReference(ProfilePage page) {
        this.page = page;
    }
}
