/*
 * Listens to the pager and drives PagerSlidingTabStrip from it, writing the strip's position
 * fields directly before passing each callback on to the strip's own listener.
 */
package com.zenvara.android.allset.common.view;

import android.support.v4.view.ViewPager;

/**
 * Keeps the tab strip in step with the pager and forwards each event to pageChangeListener.
 */
class PageChangeAdapter implements ViewPager.OnPageChangeListener {
    final PagerSlidingTabStrip strip;

    PageChangeAdapter(PagerSlidingTabStrip strip) {
        this.strip = strip;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // At state 0, the idle state, snaps the strip to the current tab with no offset.
        if (state == 0) {
            this.strip.scrollToChild(this.strip.pager.getCurrentItem(), 0);
        }

        if (this.strip.pageChangeListener != null) {
            this.strip.pageChangeListener.onPageScrollStateChanged(state);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.strip.currentPosition = position;
        this.strip.currentPositionOffset = positionOffset;
        // The scroll offset in pixels is that fraction of the current tab's width: width 200 at
        // offset 0.25 gives 50.
        this.strip.scrollToChild(position, (int) (this.strip.tabsContainer.getChildAt(position).getWidth() * positionOffset));
        this.strip.invalidate();
        if (this.strip.pageChangeListener != null) {
            this.strip.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

    }

    @Override
    public void onPageSelected(int position) {
        if (this.strip.pageChangeListener != null) {
            this.strip.pageChangeListener.onPageSelected(position);
        }

        // The outside listener hears the selection before selectTab runs.
        this.strip.selectTab(position);
    }
}
