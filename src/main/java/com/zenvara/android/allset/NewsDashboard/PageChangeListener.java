/*
 * Relays pager events to NewsDashboardPage: a selected page is reported to its TabListener and
 * stored as selectedTab, and once scrolling settles the page now shown is resumed.
 */
package com.zenvara.android.allset.NewsDashboard;

import android.support.v4.view.ViewPager;

/**
 * 标签改变的监听器
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {

    /**
     * 宿主类
     */
    final NewsDashboardPage owner;

    PageChangeListener(NewsDashboardPage dashboard) {
        owner = dashboard;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The owner's listener must be set through setListener before any page is selected, since
        // it is called without a null check.
        owner.listener.onTabSelected(position);
        owner.selectedTab = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            if (owner.tabContainer.getCurrentPage() == 0) {
                owner.newsPage.onResume();
            } else {
                owner.dashboardPage.onResume();
            }
        }
    }
}
