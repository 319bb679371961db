/*
 * Click handler that sends a tap on the detail screen's back button through the activity's normal
 * back handling.
 */
package com.zenvara.android.allset.school;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final SchoolDetailActivity activity;

    BackClickListener(SchoolDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
