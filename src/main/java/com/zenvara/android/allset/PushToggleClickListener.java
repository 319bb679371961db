/*
 * Handles taps on the whole notification row, keeping the activity's pushEnabled flag, the toggle,
 * the saved preference and the push service in step.
 */
package com.zenvara.android.allset;

import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.letv.commonplayer.core.util.SharedPreferenceUtils;

/**
 * Push按钮点击事件，切换开关，开启/关闭通知
 */
class PushToggleClickListener implements View.OnClickListener {
    final SettingActivity settingActivity;

    PushToggleClickListener(final SettingActivity activity) {
        settingActivity = activity;
    }

    @Override
    public void onClick(View view) {
        if (settingActivity.pushEnabled) {
            settingActivity.notificationToggle.setToggleOff();
        } else {
            settingActivity.notificationToggle.setToggleOn();
        }
        // The toggle is redrawn from the old value before the flip, then the flag, the preference
        // and the push service follow the new value. Example: true draws the toggle off, stores
        // false and calls stopPush.
        settingActivity.pushEnabled = !settingActivity.pushEnabled;
        SharedPreferenceUtils.putBoolean("SETTING_PUSH_STATUS", settingActivity.pushEnabled);
        if (settingActivity.pushEnabled) {
            JPushInterface.resumePush(settingActivity);
        } else {
            JPushInterface.stopPush(settingActivity);
        }
    }
}
