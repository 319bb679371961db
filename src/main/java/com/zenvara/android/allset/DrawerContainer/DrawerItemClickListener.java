package com.zenvara.android.allset.DrawerContainer;

import android.view.View;

import com.mikepenz.materialdrawer.d_2;

class DrawerItemClickListener implements d_2 {
    final DrawerContainerAcitivty activity;

    DrawerItemClickListener(DrawerContainerAcitivty activity) {
        this.activity = activity;
    }

    @Override
     public boolean a(View view, int position, com.mikepenz.materialdrawer.c.a.a_2 drawerItem) {
            // position counts the header as 0, the same numbering selectMenuItem expects.
            activity.selectMenuItem(position);
            activity.drawer.b();
            return true;
        }
}
