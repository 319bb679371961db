/*
 * Runnable that sets the pager's scroll state to 0 and then repopulates its pages.
 */
package com.zenvara.android.allset.common.view;

class ScrollRunnable implements Runnable {
    final VerticalViewPager pager;

    ScrollRunnable(VerticalViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        pager.setScrollState(0);
        pager.populate();
    }
}
