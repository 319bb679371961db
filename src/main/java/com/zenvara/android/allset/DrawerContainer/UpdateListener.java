/*
 * Receives the result of the update check started in the drawer activity's initUpdate. It asks the
 * same update checker to show the update details over the activity that the application reports as
 * current, rather than over the drawer activity itself.
 */
package com.zenvara.android.allset.DrawerContainer;

import com.zenvara.android.allset.AllsetApplication;
import com.iflytek.autoupdate.IFlytekUpdateListener;
import com.iflytek.autoupdate.UpdateInfo;
import com.iflytek.autoupdate.UpdateType;

class UpdateListener implements IFlytekUpdateListener {
    final DrawerContainerAcitivty activity;

    UpdateListener(DrawerContainerAcitivty activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int resultCode, UpdateInfo info) {
        // Acts only when resultCode is 0, info is non-null and info.getUpdateType() is not UpdateType.NoNeed.
        if(resultCode == 0 && info != null && info.getUpdateType() != UpdateType.NoNeed) {
            activity.updateChecker.showUpdateInfo(((AllsetApplication)activity.getApplication()).getCurrentActivity(), info);
        }
    }
}
