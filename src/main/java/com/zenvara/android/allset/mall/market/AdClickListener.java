package com.zenvara.android.allset.mall.market;

import android.view.View;

import com.zenvara.android.allset.mall.market.model.Ad;

class AdClickListener implements View.OnClickListener {
    final MarketPage page;

    AdClickListener(MarketPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // The tag is the Ad that bindMarketData set for this image; before any data is bound it
        // is null and the tap does nothing.
        Ad ad = (Ad) v.getTag();
        if (ad != null) {
            page.handleAdClick(ad);
        }
    }
}
