/*
 * Handles the response to a popularity-sorted goods request, storing the goods and refreshing the
 * popularity grid on success or showing a toast on failure.
 */
package com.zenvara.android.allset.mall.CategoryDetail;

import android.widget.Toast;

import com.zenvara.android.allset.common.request.LoginCallback;
import com.zenvara.android.allset.mall.CategoryDetail.model.Good;
import com.letv.commonplayer.core.tools.StringUtils;
import com.letv.mobile.http.bean.CommonListResponse;

class PopularityCallback extends LoginCallback {
    final CategoryDetailActivity activity;

    PopularityCallback(CategoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(int code, String msg,
                         String errorCode, Object data) {
        super.callback(code, msg, errorCode, data);
        if (StringUtils.isEmpty(msg)) {
            msg = "加载失败，请检查网络连接";
        }
        // This is cleared whatever the outcome, so onResume or a tab switch can start a new
        // request afterwards.
        activity.currentRequest = null;
        if (code == 0) {
            // On success the cast relies on GoodListRequest.parse having produced a
            // CommonListResponse of Good.
            CommonListResponse<Good> response =
                    (CommonListResponse<Good>) data;
            activity.popularityGoods = response.getData();
            activity.popularityAdapter.setItems(activity.popularityGoods);
            activity.popularityAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
