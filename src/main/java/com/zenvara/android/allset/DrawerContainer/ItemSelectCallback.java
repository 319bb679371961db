/*
 * Tab listener for the news dashboard that maps tab index n to drawer position n + 1, so tab 0
 * marks the news entry and tab 1 the task list entry.
 */
package com.zenvara.android.allset.DrawerContainer;

import com.zenvara.android.allset.NewsDashboard.TabListener;

class ItemSelectCallback implements TabListener {
    final DrawerContainerAcitivty activity;

    ItemSelectCallback(final DrawerContainerAcitivty activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int tabIndex) {
        activity.drawer.setSelectionAtPosition(tabIndex + 1);
    }
}
