/*
 * Handles the good-detail response. After the base LoginCallback handling, it clears the
 * activity's pending request. On success it stores the GoodDetail, gives it and its detail list to
 * the adapter, shows the first price through formatPrice and reveals the add-to-cart button and
 * total.
 */
package com.zenvara.android.allset.mall.GoodDetail;

import android.view.View;

import com.zenvara.android.allset.common.request.LoginCallback;
import com.zenvara.android.allset.mall.GoodDetail.model.GoodDetail;
import com.letv.mobile.http.bean.CommonResponse;

class GoodDetailCallback extends LoginCallback {

    final GoodDetailActivity activity;

    GoodDetailCallback(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(int code, String msg, String errorCode, Object data) {
        super.callback(code, msg, errorCode, data);

        // Cleared on every outcome so that requestGoodDetail can start a new request.
        activity.detailRequest = null;

        // Only a code equal to 0 counts as success and fills the screen.
        if (code == 0) {
            CommonResponse response = (CommonResponse) data;
            activity.goodDetail = (GoodDetail) response.getData();
            activity.detailAdapter.setGoodDetail(activity.goodDetail);
            activity.detailAdapter.setItems(activity.goodDetail.detail);
            activity.detailAdapter.notifyDataSetChanged();
            // Expects at least one entry in price.
            activity.totalPrice.setText(activity.formatPrice(activity.goodDetail.price.get(0)));
            //设置底部按钮显示
            activity.addToCartButton.setVisibility(View.VISIBLE);
            activity.totalPrice.setVisibility(View.VISIBLE);
        }
    }

}
