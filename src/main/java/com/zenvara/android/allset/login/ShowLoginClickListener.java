/*
 * Opens the login form and relabels the tour button, which TourClickListener resets when it closes
 * a form or leaves.
 */
package com.zenvara.android.allset.login;

import android.view.View;

class ShowLoginClickListener implements View.OnClickListener {

    final LoginActivity activity;

    ShowLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        activity.showLogin();
        activity.tourButton.setText("我再想想");
    }
}
