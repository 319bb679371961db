/*
 * Toggles the region filter panel between visible and gone when the first tab is clicked.
 */
package com.zenvara.android.allset.school;

import android.view.View;

import com.zenvara.android.allset.common.view.OnTabClickListener;

class FilterToggleListener implements OnTabClickListener {

    final SchoolPoolView owner;

    FilterToggleListener(SchoolPoolView owner) {
        this.owner = owner;
    }

    @Override public void onTabClick(int position) {
        // Only tab 0, the region tab, owns the filter; clicks on other tabs leave the panel as it
        // is.
        if (position == 0) {
            if (owner.filterView.getVisibility() == View.GONE) {
                owner.filterView.setVisibility(View.VISIBLE);
            } else {
                owner.filterView.setVisibility(View.GONE);
            }
        }
    }

}
