/*
 * Passes a tap on the option dialog's confirm label to the dialog's callback, which must already
 * be set.
 */
package com.zenvara.android.allset.profile.items;

import android.view.View;

class OptionConfirmListener implements View.OnClickListener {
    final OptionAnswerDialog dialog;

    OptionConfirmListener(OptionAnswerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.callback.onConfirm();
    }
}
