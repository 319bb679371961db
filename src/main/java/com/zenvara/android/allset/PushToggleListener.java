/*
 * Toggle change listener that copies the new state into the activity's pushEnabled flag before
 * saving it, without resuming or stopping push.
 */
package com.zenvara.android.allset;

import com.letv.commonplayer.core.util.SharedPreferenceUtils;
import com.zcw.togglebutton.ToggleButton;

/**
 * PushToggle的监听事件，仅保存push开关状态
 */
class PushToggleListener implements ToggleButton.OnToggleChanged {
    final SettingActivity settingActivity;

    PushToggleListener(final SettingActivity activity) {
        settingActivity = activity;
    }

    @Override
    public void onToggle(boolean isOn) {
        settingActivity.pushEnabled = isOn;
        SharedPreferenceUtils.putBoolean("SETTING_PUSH_STATUS", settingActivity.pushEnabled);
    }
}
