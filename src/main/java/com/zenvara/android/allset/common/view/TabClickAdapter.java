/*
 * Click handler for one tab that moves the pager to that tab's position.
 */
package com.zenvara.android.allset.common.view;

import android.view.View;

class TabClickAdapter implements View.OnClickListener {
    final PagerSlidingTabStrip strip;
    final int position;

    TabClickAdapter(PagerSlidingTabStrip strip, int position) {
        this.strip = strip;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A click on the tab already shown also notifies tabClickListener; the pager is set to the
        // position in both cases.
        if (this.strip.pager.getCurrentItem() == this.position && this.strip.tabClickListener != null) {
            this.strip.tabClickListener.onTabClick(this.position);
        }

        this.strip.pager.setCurrentItem(this.position);
    }
}
