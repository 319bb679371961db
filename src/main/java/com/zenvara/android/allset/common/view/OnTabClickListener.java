/*
 * Called with the tab position when an already selected tab is clicked.
 */
package com.zenvara.android.allset.common.view;

public interface OnTabClickListener {
    void onTabClick(int position);
}
