/*
 * Sorts pager child views so that non-decor views come first, each group by ascending layout
 * position.
 */
package com.zenvara.android.allset.common.view;

import android.view.View;

import java.util.Comparator;

class LayoutParamsComparator implements Comparator<View> {

    public int compareViews(View lhs, View rhs) {
        VerticalViewPager.LayoutParams llp = (VerticalViewPager.LayoutParams) lhs.getLayoutParams();
        VerticalViewPager.LayoutParams rlp = (VerticalViewPager.LayoutParams) rhs.getLayoutParams();
        // Equal decor flags compare by position; otherwise the decor view is the greater one.
        return llp.isDecor == rlp.isDecor ?
                llp.position - rlp.position : llp.isDecor ? 1 : -1;
    }

    @Override
    public int compare(View lhs, View rhs) {
        return compareViews(lhs, rhs);
    }
}
