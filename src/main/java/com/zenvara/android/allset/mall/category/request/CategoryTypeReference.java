/*
 * Carries the full generic type CommonListResponse<Category> to fastjson, which reads it from this
 * subclass's declared superclass at runtime.
 */
package com.zenvara.android.allset.mall.category.request;

import com.alibaba.fastjson.TypeReference;
import com.zenvara.android.allset.mall.category.model.Category;
import com.letv.mobile.http.bean.CommonListResponse;

class CategoryTypeReference extends TypeReference<CommonListResponse<Category>> {
    final CategoryRequest request;

    CategoryTypeReference(CategoryRequest request) {
        this.request = request;
    }
}
