/*
 * Reacts to paging in the school pool: any scroll hides the filter panel, and selecting a page
 * loads that page's list if it has no schools yet.
 */
package com.zenvara.android.allset.school;

import android.support.v4.view.ViewPager;
import android.view.View;

class SchoolPageChangeListener implements ViewPager.OnPageChangeListener {

    final SchoolPoolView owner;

    SchoolPageChangeListener(SchoolPoolView owner) {
        this.owner = owner;
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        owner.filterView.setVisibility(View.GONE);
    }

    @Override public void onPageSelected(int position) {

        // Page 0 is the region list, loaded for the filter's selected region; any other page is
        // the name-sorted list. Loading is skipped when a list already has schools, and both load
        // methods also skip while their own request is running.
        if(position == 0) {
            if(owner.regionSchools == null || owner.regionSchools.size() == 0) {
                owner.loadRegionSchools(owner.regionCodes[owner.filterView.getSelectedIndex()]);
            }
        } else {
            if(owner.sortedSchools == null || owner.sortedSchools.size() == 0) {
                owner.loadAllSchools();
            }
        }

    }

    @Override public void onPageScrollStateChanged(int state) {

    }

}
