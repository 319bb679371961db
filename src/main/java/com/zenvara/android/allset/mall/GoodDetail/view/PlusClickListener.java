/*
 * Quantity plus button: writes the current buy count plus one into the number field; e.g. 4
 * becomes 5.
 */
package com.zenvara.android.allset.mall.GoodDetail.view;

import android.view.View;

class PlusClickListener implements View.OnClickListener {

    final GoodDetailHeaderView headerView;

    PlusClickListener(GoodDetailHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onClick(View v) {
        headerView.numberEdit.setText("" + (headerView.getBuyCount() + 1));
    }
}
