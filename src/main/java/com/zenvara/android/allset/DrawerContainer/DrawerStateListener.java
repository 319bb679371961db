/*
 * Drawer listener that keeps the header and the toggle arrow in step with the drawer. On open it
 * replaces the header right away from the cached user info, and ProfileRefreshCallback replaces it
 * again when loadProfile invokes it. While the drawer slides, it sets the arrow progress and
 * shifts the indicator by the same fraction of the drawer width.
 */
package com.zenvara.android.allset.DrawerContainer;

import android.view.View;

import com.zenvara.android.allset.DrawerContainer.item.DrawerHeaderItem;
import com.zenvara.android.allset.DrawerContainer.model.DrawerProfileItem;
import com.zenvara.android.allset.login.account.SessionManager;
import com.mikepenz.materialdrawer.Drawer;

class DrawerStateListener implements Drawer.OnDrawerListener {
    final DrawerContainerAcitivty activity;

    DrawerStateListener(DrawerContainerAcitivty activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // 重新获取头像分数等
        SessionManager.loadProfile(new ProfileRefreshCallback(this));
        DrawerHeaderItem headerItem = new DrawerHeaderItem(activity.headerClickListener);
        headerItem.setHeaderData(new DrawerProfileItem(SessionManager.getUserInfo().iconUrl,
                SessionManager.getUserInfo().score, SessionManager.getUserInfo().name));
        activity.drawer.updateItemAtPosition(headerItem, 0);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        activity.arrowDrawable.setProgress(slideOffset);
        // Example: a slideOffset of 0.5 on a drawer 600 px wide shifts the indicator 300 px to the
        // right.
        activity.drawerIndicator.setTranslationX(slideOffset * drawerView.getWidth());
    }
}
