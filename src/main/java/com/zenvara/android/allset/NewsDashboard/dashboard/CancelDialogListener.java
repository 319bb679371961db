/*
 * Negative button of the delete confirmation dialog; it only dismisses the dialog, leaving all
 * task lists untouched.
 */
package com.zenvara.android.allset.NewsDashboard.dashboard;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final LongClickDeleteListener parent;

    CancelDialogListener(LongClickDeleteListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
