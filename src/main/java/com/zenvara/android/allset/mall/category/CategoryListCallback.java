/*
 * Handles the category list reply. It clears the page's pending request, then either fills the
 * adapter with the returned categories or shows a toast.
 */
package com.zenvara.android.allset.mall.category;

import android.widget.Toast;

import com.zenvara.android.allset.common.request.LoginCallback;
import com.zenvara.android.allset.mall.category.model.Category;
import com.letv.commonplayer.core.tools.StringUtils;
import com.letv.mobile.http.bean.CommonListResponse;

class CategoryListCallback extends LoginCallback {
    final CategoryPage page;

    CategoryListCallback(CategoryPage page) {
        this.page = page;
    }

    @Override
    public void callback(int code, String msg, String errorCode, Object data) {
        super.callback(code, msg, errorCode, data);
        // A fixed message is used when the server gives no msg.
        if(StringUtils.isEmpty(msg))
            msg = "加载失败，请检查网络连接";
        // Clearing this lets the next onResume start a fresh load. While it is set, loadCategories
        // sends nothing.
        page.request = null;
        if (code == 0) {
            // The cast matches the type that CategoryRequest parses the reply into.
            CommonListResponse<Category> response = (CommonListResponse<Category>) data;
            page.categories = response.getData();
            page.adapter.setItems(page.categories);
            page.adapter.notifyDataSetChanged();
        } else {
            // On failure the list keeps whatever it showed before.
            Toast.makeText(page.activity, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
