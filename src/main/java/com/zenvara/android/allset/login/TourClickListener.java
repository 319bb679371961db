/*
 * Gives the tour button two roles: with a form open it closes that form, and with neither open it
 * marks the application active and leaves, finishing when started for an invalid token and
 * otherwise opening the next screen.
 */
package com.zenvara.android.allset.login;

import android.view.View;

import com.zenvara.android.allset.AllsetApplication;

class TourClickListener implements View.OnClickListener {

    final LoginActivity activity;

    TourClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Register is checked before login; leaving happens only when neither form is visible.
        if (activity.registerLayout.getVisibility() == View.VISIBLE) {
            activity.hideRegister();

        } else if (activity.loginLayout.getVisibility() == View.VISIBLE) {
            activity.hideLogin();
        } else {
            AllsetApplication.getInstance().setActive(true);
            if (activity.startedForInvalidToken) {
                activity.finish();
            } else {
                activity.openNextScreen();
            }
        }
        // The label is reset in every branch, undoing the text set by the show listeners.
        activity.tourButton.setText("随便逛逛");
    }
}
