/*
 * Opens the register form and relabels the tour button, which TourClickListener resets when it
 * closes a form or leaves.
 */
package com.zenvara.android.allset.login;

import android.view.View;

class ShowRegisterClickListener implements View.OnClickListener {

    final LoginActivity activity;

    ShowRegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showRegister();
        activity.tourButton.setText("我再想想");
    }
}
