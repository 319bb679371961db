/*
 * Click handler for the drawer header that starts SettingActivity from the drawer activity. Every
 * header item built in the drawer package shares this one instance.
 */
package com.zenvara.android.allset.DrawerContainer;

import android.content.Intent;
import android.view.View;

import com.zenvara.android.allset.SettingActivity;

class OpenSettingClickListener implements View.OnClickListener {
    final DrawerContainerAcitivty activity;

    OpenSettingClickListener(final DrawerContainerAcitivty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 点击打开设置页面
        Intent settingIntent = new Intent(activity, SettingActivity.class);
        activity.startActivity(settingIntent);
    }
}
