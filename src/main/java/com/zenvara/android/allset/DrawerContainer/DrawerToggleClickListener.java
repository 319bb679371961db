package com.zenvara.android.allset.DrawerContainer;

import android.view.View;

class DrawerToggleClickListener implements View.OnClickListener {
    final DrawerContainerAcitivty activity;

    DrawerToggleClickListener(DrawerContainerAcitivty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Uses the same drawer.c() check as onBackPressed to choose between b() and a().
        if (activity.drawer.c()) {
            activity.drawer.b();
        } else {
            activity.drawer.a();
        }
    }
}
