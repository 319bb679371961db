/*
 * Header listener that, on any count or price change, recomputes the activity's total and writes
 * it to the bottom bar with the good's lowest discount applied.
 */
package com.zenvara.android.allset.mall.GoodDetail;

import com.zenvara.android.allset.mall.GoodDetail.model.Price;
import com.zenvara.android.allset.mall.GoodDetail.view.GoodDetailHeaderListener;

class GoodDetailPriceListener implements GoodDetailHeaderListener {

    final GoodDetailActivity activity;

    GoodDetailPriceListener(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCountChanged(int count) {
        activity.updateTotalPrice();
        activity.totalPrice.setText(activity.price.getPriceTextWithDiscount(activity.goodDetail.getLowestDiscount()));
    }

    @Override
    public void onPriceSelected(Price price) {
        activity.updateTotalPrice();
        activity.totalPrice.setText(activity.price.getPriceTextWithDiscount(activity.goodDetail.getLowestDiscount()));
    }
}
