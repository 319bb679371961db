/*
 * Hides the school pool's region filter panel whenever a click reaches the panel view itself.
 */
package com.zenvara.android.allset.school;

import android.view.View;

class FilterHideClickListener implements View.OnClickListener {

    final SchoolPoolView owner;

    FilterHideClickListener(SchoolPoolView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.filterView.setVisibility(View.GONE);
    }

}
