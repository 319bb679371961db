package com.zenvara.android.allset.NewsDashboard.news;

import android.support.v4.view.ViewPager;

class NewsPageChangeListener implements ViewPager.OnPageChangeListener {

    final NewsFragment fragment;

    NewsPageChangeListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // A drag that ends in idle without settling on a new page, such as pulling past the last
        // item, triggers load-more.
        if (fragment.scrollState == ViewPager.SCROLL_STATE_DRAGGING && state == ViewPager.SCROLL_STATE_IDLE) {
            fragment.loadMoreNews();
        }
        fragment.scrollState = state;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        // Prefetches on forward swipes within the last three items. With 10 items, pages 7, 8 and
        // 9 trigger it.
        if (i > fragment.lastSelectedPage) {
            if (i > fragment.newsItems.size() - 4) {
                fragment.loadMoreNews();
            }
        }
        fragment.lastSelectedPage = i;
    }
}
