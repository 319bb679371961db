/*
 * Requests the category list from the relative path market/category and parses the JSON reply into
 * a list response of Category.
 */
package com.zenvara.android.allset.mall.category.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.zenvara.android.allset.common.request.LoginCallback;
import com.zenvara.android.allset.mall.category.model.Category;
import com.letv.mobile.http.bean.LetvBaseBean;
import com.letv.mobile.http.builder.DynamicUrlBuilder;
import com.letv.mobile.http.builder.LetvHttpBaseUrlBuilder;
import com.letv.mobile.http.parameter.LetvBaseParameter;
import com.letv.mobile.http.request.LetvHttpDynamicRequest;

public class CategoryRequest extends LetvHttpDynamicRequest {
    private String url = "market/category";

    public CategoryRequest(Context context, LoginCallback callback) {
        super(context, callback);
    }

    @Override
    public LetvHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter parameter) {
        // DynamicUrlBuilder combines the path with the request parameters.
        return new DynamicUrlBuilder(url, parameter);
    }

    @Override
    protected LetvBaseBean<Category> parse(String result) {
        // A TypeReference subclass keeps the generic type at runtime, so fastjson builds Category
        // objects inside the list rather than plain maps.
        return JSON.parseObject(result, new CategoryTypeReference(this));
    }
}
