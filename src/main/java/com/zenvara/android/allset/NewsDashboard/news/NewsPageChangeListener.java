/*
 * Starts load-more from pager movement: either when a forward move nears the end, or when a drag
 * goes straight to idle.
 */
package com.zenvara.android.allset.NewsDashboard.news;

import android.support.v4.view.ViewPager;

class NewsPageChangeListener implements ViewPager.OnPageChangeListener {

    final NewsFragment fragment;

    NewsPageChangeListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // A change from dragging directly to idle, with no settling step in between, also asks for
        // more; loadMoreNews ignores the call while a request is pending.
        if (fragment.scrollState == ViewPager.SCROLL_STATE_DRAGGING && state == ViewPager.SCROLL_STATE_IDLE) {
            fragment.loadMoreNews();
        }
        fragment.scrollState = state;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only forward moves count. With 10 items, size minus 4 is 6, so reaching page 7, 8 or 9
        // starts a load.
        if (position > fragment.lastSelectedPage) {
            if (position > fragment.newsItems.size() - 4) {
                fragment.loadMoreNews();
            }
        }
        fragment.lastSelectedPage = position;
    }
}
