package com.zenvara.android.allset.DrawerContainer;

import android.view.View;

class DrawerToggleClickListener implements View.OnClickListener {
    final DrawerContainerAcitivty activity;

    DrawerToggleClickListener(DrawerContainerAcitivty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Uses the same isDrawerOpen() check as onBackPressed to choose between close and open.
        if (activity.drawer.isDrawerOpen()) {
            activity.drawer.closeDrawer();
        } else {
            activity.drawer.openDrawer();
        }
    }
}
