package com.zenvara.android.allset.DrawerContainer;

import com.zenvara.android.allset.AllsetApplication;
import com.iflytek.autoupdate.f;
import com.iflytek.autoupdate.h;

class UpdateListener implements f {
    final DrawerContainerAcitivty activity;

    UpdateListener(DrawerContainerAcitivty activity) {
        this.activity = activity;
    }

    @Override
    public void a(int resultCode, com.iflytek.autoupdate.g msg) {
        // Acts only when resultCode is 0, msg is non-null and msg.a() is not h.NoNeed.
        if(resultCode == 0 && msg != null && msg.a() != h.NoNeed) {
            // Passes the activity recorded in AllsetApplication.currentActivity rather than this
            // drawer activity.
            activity.updateChecker.a(((AllsetApplication)activity.getApplication()).getCurrentActivity(), msg);
        }
    }
}
