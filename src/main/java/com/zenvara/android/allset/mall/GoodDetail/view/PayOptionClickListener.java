/*
 * Handles a payment option tap. It moves the pressed background from the old selection to the
 * tapped view, then reports that view's tagged Price to the header's listener.
 */
package com.zenvara.android.allset.mall.GoodDetail.view;

import android.view.View;
import android.widget.TextView;

import com.zenvara.android.allset.R;

class PayOptionClickListener implements View.OnClickListener {

    final GoodDetailHeaderView headerView;

    PayOptionClickListener(GoodDetailHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onClick(View v) {
        headerView.selectedPayOption.setBackgroundResource(R.drawable.good_property_bg_normal);
        // Any view this listener is set on must be a TextView tagged with a Price.
        headerView.selectedPayOption = (TextView) v;
        headerView.selectedPayOption.setBackgroundResource(R.drawable.good_property_bg_pressed);
        headerView.listener.onPriceSelected(headerView.getSelectedPrice());
    }
}
