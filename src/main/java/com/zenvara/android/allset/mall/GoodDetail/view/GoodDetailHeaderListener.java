/*
 * Callbacks from the detail header for a chosen payment option and for the quantity.
 */
package com.zenvara.android.allset.mall.GoodDetail.view;

import com.zenvara.android.allset.mall.GoodDetail.model.Price;

public interface GoodDetailHeaderListener {
    void onPriceSelected(Price price);

    void onCountChanged(int count);
}
