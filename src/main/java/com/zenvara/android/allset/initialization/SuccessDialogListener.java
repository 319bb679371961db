/*
 * Runs when the points dialog is confirmed. It opens the drawer container screen and finishes the
 * questionnaire activity, so pressing back does not return to it. It then closes the dialog, which
 * belongs to the activity being finished.
 */
package com.zenvara.android.allset.initialization;

import android.content.Intent;

import com.zenvara.android.allset.DrawerContainer.DrawerContainerAcitivty;
import com.zenvara.android.allset.common.view.ConfirmListener;
import com.zenvara.android.allset.common.view.GetPointDialog;

class SuccessDialogListener implements ConfirmListener {
    final AnswerSubmitCallback submitCallback;
    final GetPointDialog dialog;

    SuccessDialogListener(AnswerSubmitCallback submitCallback, GetPointDialog dialog) {
        this.submitCallback = submitCallback;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(submitCallback.handler.activity, DrawerContainerAcitivty.class);
        submitCallback.handler.activity.startActivity(intent);
        submitCallback.handler.activity.finish();
        dialog.dismiss();
    }
}
