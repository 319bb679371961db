/*
 * Closes its reset-password dialog when the view it is attached to is clicked.
 */
package com.zenvara.android.allset.login.view;

import android.view.View;

class ResetDismissClickListener implements View.OnClickListener {

    final ResetPasswordDialog dialog;

    ResetDismissClickListener(ResetPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
