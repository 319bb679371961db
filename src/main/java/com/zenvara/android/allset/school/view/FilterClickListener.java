/*
 * Shared click handler for the six filter labels of SchoolFilterView: it moves the highlight from
 * the previous label to the clicked one, records the label's zero-based index in the view and
 * reports it to the view's FilterSelectListener. It works directly on the view's package-visible
 * selectedView, selectedIndex and listener fields.
 */
package com.zenvara.android.allset.school.view;

import android.view.View;
import android.widget.TextView;

import com.zenvara.android.allset.R;

class FilterClickListener implements View.OnClickListener {

    final SchoolFilterView filterView;

    FilterClickListener(SchoolFilterView view) {
        this.filterView = view;
    }

    @Override
    public void onClick(View v) {
        // Tapping the label that is already selected does nothing, so the listener hears only real
        // changes.
        if (v != filterView.selectedView) {
            if (filterView.selectedView != null) {
                // Puts the unselected text color back on the label losing the selection.
                filterView.selectedView.setTextColor(0xff666666);
            }
            ((TextView) v).setTextColor(0xfff0ca21);
            filterView.selectedView = (TextView) v;
            switch (v.getId()) {
                case R.id.filter_1_tv:
                    filterView.selectedIndex = 0;
                    // listener is not checked for null, so setListener must be called on the view
                    // before any filter is tapped, or this throws NullPointerException.
                    filterView.listener.onFilterSelected(0);
                    break;
                case R.id.filter_2_tv:
                    filterView.selectedIndex = 1;
                    filterView.listener.onFilterSelected(1);
                    break;
                case R.id.filter_3_tv:
                    filterView.selectedIndex = 2;
                    filterView.listener.onFilterSelected(2);
                    break;
                case R.id.filter_4_tv:
                    filterView.selectedIndex = 3;
                    filterView.listener.onFilterSelected(3);
                    break;
                case R.id.filter_5_tv:
                    filterView.selectedIndex = 4;
                    filterView.listener.onFilterSelected(4);
                    break;
                case R.id.filter_6_tv:
                    filterView.selectedIndex = 5;
                    filterView.listener.onFilterSelected(5);
                    break;
                // An id outside the six filters still gets the highlight and becomes selectedView,
                // but selectedIndex and the listener are left unchanged.
                default:
                    break;
            }
        }
    }

}
