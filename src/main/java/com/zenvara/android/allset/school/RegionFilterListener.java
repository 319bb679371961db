/*
 * Applies a region choice from the filter panel: hides the panel and requests that region's
 * schools.
 */
package com.zenvara.android.allset.school;

import android.view.View;

import com.zenvara.android.allset.school.view.FilterSelectListener;

class RegionFilterListener implements FilterSelectListener {

    final SchoolPoolView owner;

    RegionFilterListener(SchoolPoolView owner) {
        this.owner = owner;
    }

    @Override
    public void onFilterSelected(int position) {
        owner.filterView.setVisibility(View.GONE);
        // The region code comes from the panel's selected index, not the position argument; index
        // 0 maps to "US" through regionCodes.
        owner.loadRegionSchools(owner.regionCodes[owner.filterView.getSelectedIndex()]);
    }

}
