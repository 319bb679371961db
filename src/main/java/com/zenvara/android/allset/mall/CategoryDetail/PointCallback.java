/*
 * Handles the response to a points-sorted goods request by filling the points grid on success or
 * showing a toast on failure.
 */
package com.zenvara.android.allset.mall.CategoryDetail;

import android.widget.Toast;

import com.zenvara.android.allset.common.request.LoginCallback;
import com.zenvara.android.allset.mall.CategoryDetail.model.Good;
import com.letv.commonplayer.core.tools.StringUtils;
import com.letv.mobile.http.bean.CommonListResponse;

class PointCallback extends LoginCallback {
    final CategoryDetailActivity activity;

    PointCallback(CategoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(int code, String msg,
                         String errorCode, Object data) {
        // The base LoginCallback handling runs first, before any state of this activity is
        // touched.
        super.callback(code, msg, errorCode, data);
        // An empty message is replaced by the fixed fallback text, and that text is only shown
        // when the request fails.
        if (StringUtils.isEmpty(msg)) {
            msg = "加载失败，请检查网络连接";
        }
        // The request is cleared before branching, so both success and failure allow the next load
        // to start.
        activity.currentRequest = null;
        // code 0 means success. data is then the CommonListResponse that
        // GoodListRequest.parse builds.
        if (code == 0) {
            CommonListResponse<Good> response =
                    (CommonListResponse<Good>) data;
            // The adapter is given the same list object that the activity keeps, and
            // notifyDataSetChanged then redraws the whole grid.
            activity.pointGoods = response.getData();
            activity.pointAdapter.setItems(activity.pointGoods);
            activity.pointAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
