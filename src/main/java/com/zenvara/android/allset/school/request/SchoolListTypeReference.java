/*
 * Captures CommonListResponse<School> as a runtime type so fastjson builds each element as a
 * School.
 */
package com.zenvara.android.allset.school.request;

import com.alibaba.fastjson.TypeReference;
import com.zenvara.android.allset.school.model.School;
import com.letv.mobile.http.bean.CommonListResponse;

class SchoolListTypeReference extends TypeReference<CommonListResponse<School>> {

}
