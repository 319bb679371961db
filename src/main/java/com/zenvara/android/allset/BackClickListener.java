/*
 * Click handler for the back view on the settings screen that passes each click to the activity's
 * onBackPressed.
 */
package com.zenvara.android.allset;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final SettingActivity settingActivity;

    BackClickListener(final SettingActivity activity) {
        settingActivity = activity;
    }

    @Override
    public void onClick(View view) {
        settingActivity.onBackPressed();
    }
}
