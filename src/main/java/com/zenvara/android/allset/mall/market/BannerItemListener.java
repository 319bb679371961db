/*
 * Turns a tap on a banner slide into that ad's action. The position indexes marketData.slide,
 * which is built in the same order as the banner's images.
 */
package com.zenvara.android.allset.mall.market;

import android.view.View;

import com.zenvara.android.allset.common.view.banner.OnBannerItemClickListener;

class BannerItemListener implements OnBannerItemClickListener {
    final MarketPage page;

    BannerItemListener(MarketPage page) {
        this.page = page;
    }

    @Override
    public void onItemClick(View view, int position) {
        page.handleAdClick(page.marketData.slide.get(position));
    }
}
