/*
 * Captures CommonResponse<SchoolDetail> as a runtime type so fastjson can build the nested
 * SchoolDetail.
 */
package com.zenvara.android.allset.school.request;

import com.alibaba.fastjson.TypeReference;
import com.zenvara.android.allset.school.model.SchoolDetail;
import com.letv.mobile.http.bean.CommonResponse;

class SchoolDetailTypeReference extends TypeReference<CommonResponse<SchoolDetail>> {

}
