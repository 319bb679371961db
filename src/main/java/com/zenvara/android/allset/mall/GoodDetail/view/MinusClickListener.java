/*
 * Quantity minus button: writes the current buy count less one into the number field, never below
 * 1; e.g. 5 becomes 4 and 1 stays 1.
 */
package com.zenvara.android.allset.mall.GoodDetail.view;

import android.view.View;

class MinusClickListener implements View.OnClickListener {

    final GoodDetailHeaderView headerView;

    MinusClickListener(GoodDetailHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onClick(View v) {
        headerView.numberEdit.setText("" + Math.max(1, headerView.getBuyCount() - 1));
    }
}
