/*
 * Loads the newly selected tab's goods if that tab has none yet; the scroll callbacks do nothing.
 */
package com.zenvara.android.allset.mall.CategoryDetail;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final CategoryDetailActivity activity;

    PageChangeListener(CategoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Uses the same null-or-empty check as onResume, so a tab that already has goods is never
        // fetched again on selection.
        if (position == 0) {
            if (activity.pointGoods == null || activity.pointGoods.size() == 0) {
                activity.loadPoints();
            }
        } else {
            if (activity.popularityGoods == null || activity.popularityGoods.size() == 0) {
                activity.loadPopularity();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
