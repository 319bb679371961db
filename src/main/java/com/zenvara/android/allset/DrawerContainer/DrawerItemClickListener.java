/*
 * Handler for drawer item clicks that passes the clicked position straight to selectMenuItem,
 * where position 0 is the header, then closes the drawer and returns true to mark the click
 * handled.
 */
package com.zenvara.android.allset.DrawerContainer;

import android.view.View;

import com.mikepenz.materialdrawer.Drawer;

class DrawerItemClickListener implements Drawer.OnDrawerItemClickListener {
    final DrawerContainerAcitivty activity;

    DrawerItemClickListener(DrawerContainerAcitivty activity) {
        this.activity = activity;
    }

    @Override
     public boolean onItemClick(View view, int position, com.mikepenz.materialdrawer.model.interfaces.IDrawerItem drawerItem) {
            activity.selectMenuItem(position);
            activity.drawer.closeDrawer();
            return true;
        }
}
